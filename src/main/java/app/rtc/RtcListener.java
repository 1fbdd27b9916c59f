/*
 * Each event method feeds one or two RtcEventHandler methods through each(), which walks a
 * snapshot of the handlers so that a handler may register or remove handlers mid-event. Where two
 * handler methods share an event (seat and stream sound levels, kick-out and connect timeout), a
 * handler gets both in turn before the next handler gets either. addListener and removeListener
 * are other names for addHandler and removeHandler.
 */
package app.rtc;

import com.ixririo.yyds.room.constants.ConnectionState;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.room2.PriorityHandlers;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoStream;

/**
 * Hands RtcManager's events on to the registered room handlers, in ascending priority.
 */
public class RtcListener extends PriorityHandlers<RtcEventHandler> {
    public RtcListener() {
        // Priority and room come from the handler's final fields, so its rank against other
        // handlers and its clearRoom match stay fixed once it is added.
        super(h -> h.priority, h -> h.roomId);
    }

    public void addListener(RtcEventHandler handler) {
        // A null or already registered handler is ignored, so adding one twice does not double its
        // events.
        addHandler(handler);
    }

    public void removeListener(RtcEventHandler handler) {
        removeHandler(handler);
    }

    public void onRoomStreamUpdate(String roomId, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
        each(h -> h.onRoomStreamUpdate(roomId, updateType, streamList, extendedData));
    }

    public void onRemoteMicStateUpdate(String streamId, boolean isOpen) {
        each(h -> h.onStreamMicStateUpdate(streamId, isOpen));
    }

    /** Sound levels keyed by seat index. */
    public void onMixerSoundLevelUpdate(HashMap<Integer, Float> soundLevels) {
        each(h -> {
            // The same map goes to both methods, so a handler that overrides both sees it twice.
            h.onSeatSoundLevelUpdate(soundLevels);
            h.onSeatVolumeUpdate(soundLevels);
        });
    }

    /** Sound levels keyed by stream ID. */
    public void onSoundLevelUpdate(HashMap<String, Float> soundLevels) {
        each(h -> {
            h.onStreamSoundLevelUpdate(soundLevels);
            h.onUserVolumeUpdate(soundLevels);
        });
    }

    /** This user was put out of the RTC room; the message may be null. */
    public void onKickedOut(String message) {
        each(h -> {
            // On each handler onRoomClosed runs before onRoomDisconnect.
            h.onRoomClosed(message);
            h.onRoomDisconnect(message);
        });
    }

    /** The room stayed unconnected 30 s after it began connecting. */
    public void onConnectTimeout() {
        each(h -> {
            h.onNetworkLost();
            h.onConnectionLost();
        });
    }

    public void onConnectionStateChanged(ConnectionState state) {
        each(h -> h.onConnectionStateChanged(state));
    }

    public void onNetworkQuality(String streamId, ZegoStreamQualityLevel quality) {
        each(h -> h.onNetworkQuality(streamId, quality));
    }

    public void onNetworkSpeedQuality(ZegoStreamQualityLevel quality) {
        each(h -> h.onNetworkSpeedQuality(quality));
    }

    public void onPlayerQualityUpdate(String streamId, ZegoPlayStreamQuality quality) {
        each(h -> h.onPlayerQualityUpdate(streamId, quality));
    }

    public void onPublisherQualityUpdate(String streamId, ZegoPublishStreamQuality quality) {
        each(h -> h.onPublisherQualityUpdate(streamId, quality));
    }
}
