// Stand-in for the ZIM SDK's ZIMRoomAttributesQueriedCallback (see im.zego.zim.ZIM).
package im.zego.zim.callback;

import java.util.HashMap;
import im.zego.zim.entity.ZIMError;

public interface ZIMRoomAttributesQueriedCallback {
    void onRoomAttributesQueried(String roomID, HashMap<String, String> roomAttributes, ZIMError errorInfo);
}
