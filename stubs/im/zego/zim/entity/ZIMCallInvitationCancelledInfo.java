// Stand-in for the ZIM SDK's ZIMCallInvitationCancelledInfo (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMCallInvitationCancelledInfo {
    public String extendedData;
}
