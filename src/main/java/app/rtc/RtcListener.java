package app.rtc;

import com.ixririo.yyds.room.constants.ConnectionState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoStream;

/**
 * Hands RtcManager's events on to the registered room handlers, in ascending priority; handlers
 * of equal priority run in the order they were added. Each event goes to a copy of the list, so
 * a handler may add or remove handlers while it runs.
 */
public class RtcListener {
    private final List<RtcEventHandler> handlers = new ArrayList<>();

    public void addHandler(RtcEventHandler handler) {
        synchronized (handlers) {
            if (handler == null || handlers.contains(handler)) {
                return;
            }
            int index = 0;
            while (index < handlers.size() && handlers.get(index).priority <= handler.priority) {
                index++;
            }
            handlers.add(index, handler);
        }
    }

    public void removeHandler(RtcEventHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public void addListener(RtcEventHandler handler) {
        addHandler(handler);
    }

    public void removeListener(RtcEventHandler handler) {
        removeHandler(handler);
    }

    /** Drops every handler registered for the room. */
    public void clearRoom(String roomId) {
        synchronized (handlers) {
            handlers.removeIf(handler -> roomId != null && roomId.equals(handler.roomId));
        }
    }

    private void each(Consumer<RtcEventHandler> event) {
        List<RtcEventHandler> copy;
        synchronized (handlers) {
            copy = new ArrayList<>(handlers);
        }
        for (RtcEventHandler handler : copy) {
            event.accept(handler);
        }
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
