// Stand-in for the ZIM SDK's ZIMRoomEvent (see im.zego.zim.ZIM): the constants the project uses.
package im.zego.zim.enums;

public enum ZIMRoomEvent {
    SUCCESS, ROOM_NOT_EXIST, KICKED_OUT, CONNECT_TIMEOUT;

    public int value() {
        return ordinal();
    }
}
