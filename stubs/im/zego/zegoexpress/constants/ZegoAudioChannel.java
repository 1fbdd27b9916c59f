// Stand-in for Zego Express's ZegoAudioChannel (see im.zego.zegoexpress.ZegoExpressEngine): the constants the project uses.
package im.zego.zegoexpress.constants;

public enum ZegoAudioChannel {
    MONO
}
