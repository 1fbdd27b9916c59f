/*
 * Carries a room's ID and name plus a null-marker flag. Values go in through the three-argument
 * constructor or the setters and come back out unchanged through the getters, with no checks on
 * either string.
 */
package im.zego.zim.internal.generated;

/**
 * Room information
 */
public final class ZIMGenRoomInfo {
    /**
     * Room ID
     */
    String RoomId;
    /**
     * Room name
     */
    String RoomName;
    /**
     * Specifies whether the current data is null.
     */
    boolean IsNullFromJava;

    /**
     * Constructor 
     */
    public ZIMGenRoomInfo(String crRoomId, String crRoomName, boolean crIsNullFromJava) {
        RoomId = crRoomId;
        RoomName = crRoomName;
        IsNullFromJava = crIsNullFromJava;
    }

    /**
     * Leaves RoomId and RoomName null and IsNullFromJava false until the setters fill them.
     */
    public ZIMGenRoomInfo() {}

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public String getRoomId() {
        return this.RoomId;
    }

    public String getRoomName() {
        return this.RoomName;
    }

    public void setIsNullFromJava(boolean crIsNullFromJava) {
        this.IsNullFromJava = crIsNullFromJava;
    }

    public void setRoomId(String cRoomId) {
        this.RoomId = cRoomId;
    }

    public void setRoomName(String cRoomName) {
        this.RoomName = cRoomName;
    }

    public String toString() {
        // A null ID or name prints as the text null, so a default instance gives
        // ZIMGenRoomInfo{RoomId=null,RoomName=null,IsNullFromJava=false}.
        return "ZIMGenRoomInfo{RoomId=" + RoomId + ",RoomName=" + RoomName + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}
