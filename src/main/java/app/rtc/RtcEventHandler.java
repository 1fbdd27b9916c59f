package app.rtc;

import com.ixririo.yyds.room.constants.ConnectionState;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoStream;

/**
 * A room component's receiver of RTC events, registered with the RtcListener. Every body is
 * empty, so a subclass overrides only what it needs. The listener calls handlers of lower
 * priority first. Sound levels come both keyed by seat index (seat/mixer) and by stream ID
 * (stream/user); a room kick-out comes as onRoomClosed and onRoomDisconnect, a connect timeout as
 * onNetworkLost and onConnectionLost.
 */
public class RtcEventHandler {
    public final String roomId;
    public final int priority;

    public RtcEventHandler(String roomId, int priority) {
        this.roomId = roomId;
        this.priority = priority;
    }

    public void onRoomStreamUpdate(String roomId, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
    }

    public void onStreamMicStateUpdate(String streamId, boolean isOpen) {
    }

    public void onSeatSoundLevelUpdate(HashMap<Integer, Float> soundLevels) {
    }

    public void onSeatVolumeUpdate(HashMap<Integer, Float> soundLevels) {
    }

    public void onStreamSoundLevelUpdate(HashMap<String, Float> soundLevels) {
    }

    public void onUserVolumeUpdate(HashMap<String, Float> soundLevels) {
    }

    public void onRoomClosed(String message) {
    }

    public void onRoomDisconnect(String message) {
    }

    public void onNetworkLost() {
    }

    public void onConnectionLost() {
    }

    public void onConnectionStateChanged(ConnectionState state) {
    }

    public void onNetworkQuality(String streamId, ZegoStreamQualityLevel quality) {
    }

    public void onNetworkSpeedQuality(ZegoStreamQualityLevel quality) {
    }

    public void onPlayerQualityUpdate(String streamId, ZegoPlayStreamQuality quality) {
    }

    public void onPublisherQualityUpdate(String streamId, ZegoPublishStreamQuality quality) {
    }
}
