package app.zim;

import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.ZIMTextMessage;

/**
 * A room component's receiver of ZIM events, registered with the CallbackHub. It takes the SDK's
 * events under their SDK names plus the hub's own ones below; every body is empty, so a subclass
 * overrides only what it needs. The hub calls handlers of lower priority first.
 */
public class ZimEventHandler extends ZIMEventHandler {
    public final String roomId;
    public final int priority;

    public ZimEventHandler(String roomId, int priority) {
        this.roomId = roomId;
        this.priority = priority;
    }

    /** A text message sent to this user alone. */
    public void onReceiveTextMessage(ZIMTextMessage message) {
    }

    /** A command sent to this user alone. */
    public void onReceiveCommandMessage(String command) {
    }

    /** The room's people count changed. */
    public void onHotCountChanged(int count, int extra) {
    }

    /** The members' profiles were fetched again. */
    public void onRoomRecovered() {
    }

    /** This user was logged in elsewhere and put out of the room. */
    public void onKickedFromRoom() {
    }

    /** The same kick-out, for handlers outside the room page. */
    public void onUserKickOut() {
    }
}
