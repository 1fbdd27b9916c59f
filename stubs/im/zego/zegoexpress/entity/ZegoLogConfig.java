// Stand-in for Zego Express's ZegoLogConfig (see im.zego.zegoexpress.ZegoExpressEngine): the members the project uses.
package im.zego.zegoexpress.entity;

public class ZegoLogConfig {
    public String logPath;
    public long logSize;
}
