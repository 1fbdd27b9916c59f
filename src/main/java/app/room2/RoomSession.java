/*
 * Owns every per-room component for one room ID. init creates them all and then registers each
 * one's listeners; release unregisters or releases each and sets every field to null. The with*
 * methods run their callback only while the matching component is non-null, that is after init and
 * before release, and otherwise do nothing. getSeats likewise returns null outside that window,
 * while suspend uses chat and media directly and so needs init first.
 */
package app.room2;

import com.ixririo.yyds.room.model.Seat;

import java.util.List;

import app.callback.ResultCallback;

public class RoomSession {
    public final String roomId;
    public RoomHolder roomInfo;
    public ChatRoomHandle chat;
    public MediaHandle media;
    public MicManager micManager;
    public SeatManager seatManager;
    public RoomMemberManager memberManager;
    public SeatInviteManager gifts;
    public RoomSessionSettings settings;

    public RoomDialogController stats;

    public RoomSeatSync effects;
    /**
     * Only stores the ID; no component exists until init runs.
     */
    public RoomSession(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Every component is constructed first and registered second; memberManager.startListening is
     * what lets member join and leave events reach the member map.
     */
    public void init() {
        roomInfo = new RoomHolder(roomId);
        chat =  new ChatRoomHandle(roomId);
        media = new MediaHandle();
        micManager = new MicManager(roomId);
        seatManager = new SeatManager(roomId);
        memberManager = new RoomMemberManager(roomId);
        gifts = new SeatInviteManager(roomId);
        settings = new RoomSessionSettings();
        stats = new RoomDialogController();
        effects = new RoomSeatSync(roomId);

        memberManager.startListening();
        gifts.register();
        seatManager.addRoomListener();
        micManager.init();
        settings.init();
        stats.onDestroy();
        effects.registerListeners();
    }

    /**
     * Each component is used without a null check, so release must follow init. Afterwards every
     * with* method and getSeats does nothing.
     */
    public void release() {
        chat.release();
        media.release();
        micManager.release();
        memberManager.destroy();
        gifts.unregister();
        seatManager.removeRoomListener();
        settings.release();
        stats.onDestroy();
        effects.unregisterListeners();

        this.roomInfo = null;
        this.chat = null;
        this.media = null;
        this.micManager = null;
        this.seatManager = null;
        this.memberManager = null;
        this.gifts = null;
        this.settings = null;
        this.stats = null;
        this.effects = null;
    }

    public SeatManager getSeatManager() {
        return seatManager;
    }

    public RoomHolder getRoomInfo() {
        return roomInfo;
    }

    /**
     * Returns null when seatManager is null, that is before init or after release; originalOrder
     * is passed straight to the seat-list query.
     */
    public List<Seat> getSeats(boolean originalOrder) {
        if (seatManager != null) {
            return seatManager.getRoomAttributes().getSeatList(originalOrder);
        }
        return null;
    }

    /**
     * Pauses only chat and media, and both must be non-null, so it must be called after init.
     */
    public void suspend() {
        this.chat.pause();
        this.media.pause();
    }

    public RoomMemberManager getMemberManager() {
        return memberManager;
    }
    /**
     * Shared pattern of the with* methods: the callback runs at once on the caller's thread with
     * the current component, and nothing happens when either the component or the callback is
     * null.
     */
    public void withGifts(ResultCallback<SeatInviteManager> cb) {
        if (gifts != null && cb != null) {
            cb.onResult(this.gifts);
        }
    }
    public void withStats(ResultCallback<RoomDialogController> cb) {
        if (stats != null && cb != null) {
            cb.onResult(this.stats);
        }
    }
    public void withSeatManager(ResultCallback<SeatManager> cb) {
        if (seatManager != null && cb != null) {
            cb.onResult(this.seatManager);
        }
    }
    public void withMicManager(ResultCallback<MicManager> cb) {
        if (micManager != null && cb != null) {
            cb.onResult(this.micManager);
        }
    }
    public void withRoomInfo(ResultCallback<RoomHolder> cb) {
        if (roomInfo != null && cb != null) {
            cb.onResult(this.roomInfo);
        }
    }
    public void withMedia(ResultCallback<MediaHandle> cb) {
        if (media != null && cb != null) {
            cb.onResult(this.media);
        }
    }
    public void withSettings(ResultCallback<RoomSessionSettings> cb) {
        if (settings != null && cb != null) {
            cb.onResult(this.settings);
        }
    }
    public void withEffects(ResultCallback<RoomSeatSync> cb) {
        if (effects != null && cb != null) {
            cb.onResult(this.effects);
        }
    }
    public void withMemberManager(ResultCallback<RoomMemberManager> cb) {
        if (memberManager != null && cb != null) {
            cb.onResult(this.memberManager);
        }
    }
}
