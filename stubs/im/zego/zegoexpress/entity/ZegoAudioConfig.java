// Stand-in for Zego Express's ZegoAudioConfig (see im.zego.zegoexpress.ZegoExpressEngine): the members
// the project uses. With no audio device the preset sets nothing; the engine only keeps the config.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;
import im.zego.zegoexpress.constants.ZegoAudioConfigPreset;

public class ZegoAudioConfig {
    public ZegoAudioCodecID codecID;
    public int bitrate;
    public ZegoAudioChannel channel;

    public ZegoAudioConfig(ZegoAudioConfigPreset preset) {
    }
}
