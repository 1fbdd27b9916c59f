// Stand-in for the ZIM SDK's ZIMRoomMemberQueryConfig (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMRoomMemberQueryConfig {
    public int count;
}
