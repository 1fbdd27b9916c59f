// Stand-in for Zego Express's ZegoNetworkSpeedTestQuality (see im.zego.zegoexpress.ZegoExpressEngine): the members the project uses.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class ZegoNetworkSpeedTestQuality {
    public ZegoStreamQualityLevel quality;
}
