// Stand-in for Zego Express's ZegoPublisherConfig (see im.zego.zegoexpress.ZegoExpressEngine): the members the project uses.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamCensorshipMode;

public class ZegoPublisherConfig {
    public String roomID;
    public ZegoStreamCensorshipMode streamCensorshipMode;
}
