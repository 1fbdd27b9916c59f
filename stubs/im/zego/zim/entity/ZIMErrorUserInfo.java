// Stand-in for the ZIM SDK's ZIMErrorUserInfo (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMErrorUserInfo {
    public String userID;
    public int reason;
}
