// Stand-in for the ZIM SDK's ZIMRoomState (see im.zego.zim.ZIM): the constants the project uses.
package im.zego.zim.enums;

public enum ZIMRoomState {
    UNKNOWN, CONNECTING, CONNECTED, DISCONNECTED
}
