// Stand-in for the ZIM SDK's ZIMCallInviteConfig (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMCallInviteConfig {
    public String extendedData;
    /** Seconds until an unanswered invitation times out. */
    public int timeout;
}
