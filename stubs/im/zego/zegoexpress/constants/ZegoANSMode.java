// Stand-in for Zego Express's ZegoANSMode (see im.zego.zegoexpress.ZegoExpressEngine): the constants the project uses.
package im.zego.zegoexpress.constants;

public enum ZegoANSMode {
    MEDIUM
}
