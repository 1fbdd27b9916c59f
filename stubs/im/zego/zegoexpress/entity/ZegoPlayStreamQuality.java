// Stand-in for Zego Express's ZegoPlayStreamQuality (see im.zego.zegoexpress.ZegoExpressEngine): the members the project uses.
package im.zego.zegoexpress.entity;

public class ZegoPlayStreamQuality {
}
