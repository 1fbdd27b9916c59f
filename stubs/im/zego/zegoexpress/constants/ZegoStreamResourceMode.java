// Stand-in for Zego Express's ZegoStreamResourceMode (see im.zego.zegoexpress.ZegoExpressEngine): the constants the project uses.
package im.zego.zegoexpress.constants;

public enum ZegoStreamResourceMode {
    ONLY_RTC
}
