// Stand-in for Zego Express's ZegoStreamQualityLevel (see im.zego.zegoexpress.ZegoExpressEngine): the constants the project uses.
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    BAD
}
