// Stand-in for the ZIM SDK's ZIMRoomAttributesOperatedCallback (see im.zego.zim.ZIM).
package im.zego.zim.callback;

import java.util.ArrayList;
import im.zego.zim.entity.ZIMError;

public interface ZIMRoomAttributesOperatedCallback {
    void onRoomAttributesOperated(String roomID, ArrayList<String> errorKeys, ZIMError errorInfo);
}
