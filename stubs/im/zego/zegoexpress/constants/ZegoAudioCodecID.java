// Stand-in for Zego Express's ZegoAudioCodecID (see im.zego.zegoexpress.ZegoExpressEngine): the constants the project uses.
package im.zego.zegoexpress.constants;

public enum ZegoAudioCodecID {
    LOW3
}
