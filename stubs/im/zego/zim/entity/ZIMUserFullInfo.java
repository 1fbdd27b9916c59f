// Stand-in for the ZIM SDK's ZIMUserFullInfo (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMUserFullInfo {
    public ZIMUserInfo baseInfo;
    public String extendedData;
    public String userAvatarUrl;
}
