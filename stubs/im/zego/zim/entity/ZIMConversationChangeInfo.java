// Stand-in for the ZIM SDK's ZIMConversationChangeInfo (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMConversationChangeInfo {
}
