package roomcallback;

import com.ixririo.yyds.room.model.RoomInfo;

/**
 * Stages of entering a room through RoomJoiner: the join starts, then succeeds or fails.
 */
public interface RoomCallback {
    void onJoining(String roomId);

    void onSuccess(RoomInfo roomInfo);

    void onError(String roomId);
}
