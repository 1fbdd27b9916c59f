package app.listener;

import com.ixririo.yyds.room.manager.RoomManager;

/**
 * Told when the room's init state changes.
 */
public interface InitStateListener {
    void onStateChanged(RoomManager.RoomInitState state);
}
