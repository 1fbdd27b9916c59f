// Stand-in for the ZIM SDK's ZIMUsersInfoQueryConfig (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMUsersInfoQueryConfig {
    public boolean isQueryFromServer;
}
