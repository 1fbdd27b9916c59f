// Stand-in for Zego Express's ZegoAudioRoute (see im.zego.zegoexpress.ZegoExpressEngine): the constants the project uses.
package im.zego.zegoexpress.constants;

public enum ZegoAudioRoute {
    SPEAKER, EXTERNAL_USB, HEADPHONE, BLUETOOTH, RECEIVER
}
