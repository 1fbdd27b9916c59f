// Stand-in for the ZIM SDK's ZIMCallRejectConfig (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMCallRejectConfig {
    public String extendedData;
}
