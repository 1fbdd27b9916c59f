/*
 * Holds one room's fixed id together with its RoomInfo and token, which stay null until a setter
 * or the public field assigns them.
 */
package app.room2;

import com.ixririo.yyds.room.model.RoomInfo;

public class RoomHolder {

    public final String roomId;
    public RoomInfo roomInfo;
    public String roomToken;

    public RoomHolder(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public String getRoomId() {
        return roomId;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }




}
