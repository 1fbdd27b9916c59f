package app.listener;

import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

/**
 * An action the room presenter runs on its room page.
 */
public interface ActivityAction {
    void run(ChatRoomActivity activity);
}
