// Stand-in for the ZIM SDK's ZIMRoomAttributesUpdateAction (see im.zego.zim.ZIM): the constants the project uses.
package im.zego.zim.enums;

public enum ZIMRoomAttributesUpdateAction {
    SET
}
