// Stand-in for the ZIM SDK's ZIMRoomInfo (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMRoomInfo {
    public String roomID;
    public String roomName;
}
