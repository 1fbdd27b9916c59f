// Stand-in for Zego Express's ZegoRoomState (see im.zego.zegoexpress.ZegoExpressEngine): the constants the project uses.
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    CONNECTED, CONNECTING, DISCONNECTED
}
