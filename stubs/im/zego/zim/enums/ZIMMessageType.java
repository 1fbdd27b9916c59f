// Stand-in for the ZIM SDK's ZIMMessageType (see im.zego.zim.ZIM): the constants the project uses.
package im.zego.zim.enums;

public enum ZIMMessageType {
    TEXT, COMMAND
}
