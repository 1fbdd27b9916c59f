// Stand-in for Zego Express's ZegoAECMode (see im.zego.zegoexpress.ZegoExpressEngine): the constants the project uses.
package im.zego.zegoexpress.constants;

public enum ZegoAECMode {
    AGGRESSIVE
}
