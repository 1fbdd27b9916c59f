// Stand-in for the ZIM SDK's ZIMUserInfo (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMUserInfo {
    public String userID;
    public String userName;
}
