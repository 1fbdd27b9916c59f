// Stand-in for Zego Express's ZegoRoomStateChangedReason (see im.zego.zegoexpress.ZegoExpressEngine): the constants the project uses.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    KICK_OUT
}
