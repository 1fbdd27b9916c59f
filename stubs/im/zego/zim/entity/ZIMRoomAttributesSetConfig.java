// Stand-in for the ZIM SDK's ZIMRoomAttributesSetConfig (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

public class ZIMRoomAttributesSetConfig {
    public boolean isForce;
    public boolean isUpdateOwner;
    public boolean isDeleteAfterOwnerLeft;
}
