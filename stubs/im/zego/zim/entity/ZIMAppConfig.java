// Stand-in for the ZIM SDK's ZIMAppConfig (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMAppConfig {
    public long appID;
    public String appSign;
}
