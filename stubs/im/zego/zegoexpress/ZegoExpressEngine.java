// Stand-in for Zego Express's ZegoExpressEngine: an in-process RTC with no audio device. All engines of
// one process share the static state below, which plays the RTC server: the engines logged into each
// room and the streams published there. Room and stream calls are queued on the main thread and
// applied there in call order; the events they cause run on the main thread too. Microphone, volume
// and audio-processing calls keep their state on the engine.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.function.Consumer;

import org.json.JSONObject;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

public class ZegoExpressEngine {
    /** The engines logged into each room, by room ID. */
    private static final HashMap<String, ArrayList<ZegoExpressEngine>> ROOMS = new HashMap<>();
    /** Publishing engines by stream ID. */
    private static final HashMap<String, ZegoExpressEngine> PUBLISHERS = new HashMap<>();
    private static ZegoEngineConfig engineConfig;

    private ZegoEngineProfile profile;
    private IZegoEventHandler eventHandler;
    /** The room this engine is logged into, or null. */
    private String roomID;
    private ZegoUser user;
    /** The stream this engine publishes, or null, and the room it is published in. */
    private ZegoStream published;
    private String publishedRoomID;
    private final LinkedHashSet<String> playing = new LinkedHashSet<>();
    private boolean microphoneMuted;
    private int captureVolume = 100;
    private int playVolume = 100;
    private boolean aec;
    private boolean agc;
    private boolean ans;
    private ZegoAECMode aecMode;
    private ZegoANSMode ansMode;
    private boolean headphoneMonitor;
    private boolean camera = true;
    private ZegoAudioConfig audioConfig;
    /** The running sound-level report, or null. */
    private Runnable soundLevelTick;

    /** Each call makes a new engine, so that several users can share one process. */
    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        ZegoExpressEngine engine = new ZegoExpressEngine();
        engine.profile = profile;
        engine.eventHandler = eventHandler;
        return engine;
    }

    public static void setEngineConfig(ZegoEngineConfig config) {
        engineConfig = config;
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Leaves the room the engine is in, joins roomID and reports CONNECTED, then announces the
     * streams already published there.
     */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        post(() -> {
            leave();
            this.roomID = roomID;
            this.user = user;
            ArrayList<ZegoExpressEngine> room = ROOMS.computeIfAbsent(roomID, id -> new ArrayList<>());
            room.add(this);
            emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
            ArrayList<ZegoStream> streams = new ArrayList<>();
            for (ZegoExpressEngine publisher : PUBLISHERS.values()) {
                if (publisher != this && roomID.equals(publisher.publishedRoomID)) {
                    streams.add(publisher.published);
                }
            }
            if (!streams.isEmpty()) {
                emit(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, streams, new JSONObject()));
            }
        });
    }

    public void logoutRoom() {
        post(this::leave);
    }

    public void logoutRoom(String roomID, IZegoRoomLogoutCallback callback) {
        post(() -> {
            if (roomID.equals(this.roomID)) {
                leave();
            }
            callback.onRoomLogoutResult(0, new JSONObject());
        });
    }

    public void renewToken(String roomID, String token) {
    }

    /** Publishes into config.roomID, or else the engine's room; replaces a stream already published. */
    public void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        String configRoomID = config == null ? null : config.roomID;
        post(() -> {
            stopPublishing();
            published = new ZegoStream();
            published.streamID = streamID;
            published.user = user;
            publishedRoomID = configRoomID != null ? configRoomID : roomID;
            PUBLISHERS.put(streamID, this);
            announce(ZegoUpdateType.ADD);
        });
    }

    public void stopPublishingStream() {
        post(this::stopPublishing);
    }

    /** Plays a stream; the player is told whether its publisher's microphone is open. */
    public void startPlayingStream(String streamID, ZegoPlayerConfig config) {
        post(() -> {
            playing.add(streamID);
            ZegoExpressEngine publisher = PUBLISHERS.get(streamID);
            if (publisher != null) {
                emit(h -> h.onRemoteMicStateUpdate(streamID, publisher.micState()));
            }
        });
    }

    public void stopPlayingStream(String streamID) {
        post(() -> playing.remove(streamID));
    }

    /** Mutes or opens the microphone; the players of the published stream are told. */
    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
        post(() -> {
            if (published == null) {
                return;
            }
            String streamID = published.streamID;
            ZegoRemoteDeviceState state = micState();
            for (ArrayList<ZegoExpressEngine> room : ROOMS.values()) {
                for (ZegoExpressEngine player : room) {
                    if (player.playing.contains(streamID)) {
                        player.emit(h -> h.onRemoteMicStateUpdate(streamID, state));
                    }
                }
            }
        });
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public void setCaptureVolume(int volume) {
        captureVolume = volume;
    }

    public void setAllPlayStreamVolume(int volume) {
        playVolume = volume;
    }

    public void enableAEC(boolean enable) {
        aec = enable;
    }

    public void enableAGC(boolean enable) {
        agc = enable;
    }

    public void enableANS(boolean enable) {
        ans = enable;
    }

    public void setAECMode(ZegoAECMode mode) {
        aecMode = mode;
    }

    public void setANSMode(ZegoANSMode mode) {
        ansMode = mode;
    }

    public void enableHeadphoneMonitor(boolean enable) {
        headphoneMonitor = enable;
    }

    public void setAudioConfig(ZegoAudioConfig config, ZegoPublishChannel channel) {
        audioConfig = config;
    }

    public void enableCamera(boolean enable) {
        camera = enable;
    }

    /**
     * Every interval reports the level of the engine's own published stream and of each stream it
     * plays. With no audio device, an open microphone is taken to capture at its capture volume
     * (at most 100) and a muted one at 0.
     */
    public void startSoundLevelMonitor(int millisecond) {
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (soundLevelTick != this) {
                    return;
                }
                if (published != null) {
                    float level = soundLevel();
                    emit(h -> h.onCapturedSoundLevelUpdate(level));
                }
                HashMap<String, Float> levels = new HashMap<>();
                for (String streamID : playing) {
                    ZegoExpressEngine publisher = PUBLISHERS.get(streamID);
                    if (publisher != null) {
                        levels.put(streamID, publisher.soundLevel());
                    }
                }
                emit(h -> h.onRemoteSoundLevelUpdate(levels));
                new Handler(Looper.getMainLooper()).postDelayed(this, millisecond);
            }
        };
        soundLevelTick = tick;
        new Handler(Looper.getMainLooper()).postDelayed(tick, millisecond);
    }

    public void stopSoundLevelMonitor() {
        soundLevelTick = null;
    }

    /** No performance events are reported. */
    public void startPerformanceMonitor(int millisecond) {
    }

    /** No network speed test runs here. */
    public void stopNetworkSpeedTest() {
    }

    private float soundLevel() {
        return microphoneMuted ? 0f : Math.min(captureVolume, 100);
    }

    private ZegoRemoteDeviceState micState() {
        return microphoneMuted ? ZegoRemoteDeviceState.MUTE : ZegoRemoteDeviceState.OPEN;
    }

    /** Leaves the engine's room, stopping what it publishes there and what it plays. */
    private void leave() {
        if (roomID == null) {
            return;
        }
        if (roomID.equals(publishedRoomID)) {
            stopPublishing();
        }
        playing.clear();
        ArrayList<ZegoExpressEngine> room = ROOMS.get(roomID);
        room.remove(this);
        if (room.isEmpty()) {
            ROOMS.remove(roomID);
        }
        roomID = null;
    }

    private void stopPublishing() {
        if (published != null) {
            announce(ZegoUpdateType.DELETE);
            PUBLISHERS.remove(published.streamID);
            published = null;
            publishedRoomID = null;
        }
    }

    /** Tells the other engines in the published stream's room that it was added or deleted. */
    private void announce(ZegoUpdateType updateType) {
        String streamRoomID = publishedRoomID;
        ArrayList<ZegoExpressEngine> room = streamRoomID == null ? null : ROOMS.get(streamRoomID);
        if (room == null) {
            return;
        }
        for (ZegoExpressEngine other : room) {
            if (other != this) {
                ArrayList<ZegoStream> streams = new ArrayList<>();
                streams.add(published);
                other.emit(h -> h.onRoomStreamUpdate(streamRoomID, updateType, streams, new JSONObject()));
            }
        }
    }

    private void emit(Consumer<IZegoEventHandler> event) {
        if (eventHandler != null) {
            event.accept(eventHandler);
        }
    }

    private static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
