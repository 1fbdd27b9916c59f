// Stand-in for the ZIM SDK's ZIMConnectionEvent (see im.zego.zim.ZIM): the constants the project uses.
package im.zego.zim.enums;

public enum ZIMConnectionEvent {
    UNKNOWN, KICKED_OUT
}
