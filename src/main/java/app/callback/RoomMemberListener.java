package app.callback;

import com.ixririo.yyds.room.model.RoomUserInfo;

/**
 * Told when a member's state changes in RoomMemberManager.
 */
public interface RoomMemberListener {
    void onMemberUpdated(RoomUserInfo user);
}
