// Stand-in for the ZIM SDK's ZIMConversationType (see im.zego.zim.ZIM): the constants the project uses.
package im.zego.zim.enums;

public enum ZIMConversationType {
    ROOM
}
