// Stand-in for the ZIM SDK's ZIMConnectionState (see im.zego.zim.ZIM): the constants the project uses.
package im.zego.zim.enums;

public enum ZIMConnectionState {
    UNKNOWN, CONNECTED, DISCONNECTED
}
