// Stand-in for the ZIM SDK's ZIMRoomAttributesUpdateInfo (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

import java.util.HashMap;
import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;

public class ZIMRoomAttributesUpdateInfo {
    public HashMap<String, String> roomAttributes;
    public ZIMRoomAttributesUpdateAction action;
}
