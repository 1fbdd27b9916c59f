// Stand-in for Zego Express's ZegoRemoteDeviceState (see im.zego.zegoexpress.ZegoExpressEngine): the constants the project uses.
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN, MUTE
}
