// Stand-in for the ZIM SDK's ZIMCallAcceptConfig (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMCallAcceptConfig {
    public String extendedData;
}
