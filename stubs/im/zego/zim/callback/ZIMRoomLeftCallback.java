// Stand-in for the ZIM SDK's ZIMRoomLeftCallback (see im.zego.zim.ZIM).
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMRoomLeftCallback {
    void onRoomLeft(String roomID, ZIMError errorInfo);
}
