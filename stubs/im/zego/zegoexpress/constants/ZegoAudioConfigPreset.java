// Stand-in for Zego Express's ZegoAudioConfigPreset (see im.zego.zegoexpress.ZegoExpressEngine): the constants the project uses.
package im.zego.zegoexpress.constants;

public enum ZegoAudioConfigPreset {
    HIGH_QUALITY, STANDARD_QUALITY
}
