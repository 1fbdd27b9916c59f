// Stand-in for Zego Express's ZegoNetworkMode (see im.zego.zegoexpress.ZegoExpressEngine): only passed through by the project, so no constants.
package im.zego.zegoexpress.constants;

public enum ZegoNetworkMode {
}
