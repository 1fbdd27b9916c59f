// Stand-in for Zego Express's ZegoBroadcastMessageInfo (see im.zego.zegoexpress.ZegoExpressEngine): the members the project uses.
package im.zego.zegoexpress.entity;

public class ZegoBroadcastMessageInfo {
}
