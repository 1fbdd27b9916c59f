/*
 * Keeps audio streams in line with who sits on the seats of one room. RTC stream updates fill
 * streamsByUser, and each such update, each ZIM room-attribute update and each call to refresh
 * rebuilds the seat-to-user map from the seat manager. updateStreams then stops each tracked
 * stream whose owner is no longer seated and publishes the local stream or plays a remote one for
 * each seated user, recording them in publishingStreams so nothing starts twice. The handlers act
 * only between registerListeners and unregisterListeners.
 */
package app.room2;

import android.text.TextUtils;

import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.RoomAttributes;
import com.ixririo.yyds.room.model.Seat;

import app.rtc.RtcEventHandler;
import app.rtc.RtcManager;
import app.util.LogUtils;
import app.zim.ZimEventHandler;
import app.zim.ZimManager;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoStreamCensorshipMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class RoomSeatSync {
    public final String roomId;
    /**
     * User id to RTC stream id; ids containing _mix are never stored, and a later ADD for the same
     * user replaces the earlier id.
     */
    public final Map<String, String> streamsByUser = new HashMap<>();
    /**
     * Stream ids this instance has started, both the local published stream and remote played
     * ones; used to stop streams whose owner left and to avoid starting one twice.
     */
    public final Set<String> publishingStreams = new HashSet<>();
    public final Map<Integer, String> seatUserIds = new HashMap<>();
    /**
     * Only seats whose status equals OCCUPIED and whose user has a non-null id enter the map,
     * keyed by seat index from 0 to SEAT_LIST.length - 1; null seats are skipped.
     */
    private void refreshSeats(SeatManager seatManager) {

        Map<Integer, String> onSeatUserIds = new HashMap<>();
        RoomAttributes roomAttributes = seatManager.getRoomAttributes();
        for (int i = 0; i < RoomAttributes.SEAT_LIST.length; ++i) {
            Seat seat = roomAttributes.getSeat(i);
            if (null == seat) {
                continue;
            }
            if (seat.getStatus() == Seat.SeatStatus.OCCUPIED.status && seat.getUser() != null && seat.getUser().getId() != null) {
                onSeatUserIds.put(i, seat.getUser().getId());
            }
        }
        isSelfOnSeat(onSeatUserIds);
        updateStreams(onSeatUserIds);
    }

    /**
     * The local stream maps to the current user without a lookup; other streams are found by a
     * linear scan of streamsByUser values, and empty or unknown ids give null.
     */
    public String findUserIdByStream(String streamId) {
        if (TextUtils.isEmpty(streamId)) {
            return null;
        }
        if (streamId.equals(getLocalStreamId())) {
            return UserData.Companion.getInstance().getUserIdString();
        }
        for (Map.Entry<String, String> entry : streamsByUser.entrySet()) {
            if (streamId.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    public final ZimEventHandler zimCallback;
    public final RtcEventHandler rtcCallback;

    public RoomSeatSync(String roomId) {
        this.roomId = roomId;
        // A room-attribute change from ZIM re-runs the seat rebuild after the base handler has
        // processed it.
        this.zimCallback = new ZimEventHandler(roomId, 1500) {
            @Override
            public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo ui, String zimRoomId) {
                super.onRoomAttributesUpdated(zim, ui, zimRoomId);
                refresh();
            }
        };
        this.rtcCallback = new RtcEventHandler(roomId, 1000) {
            @Override
            public void onStreamMicStateUpdate(String streamId, boolean isOpen) {
                super.onStreamMicStateUpdate(streamId, isOpen);
                // Each user whose stream matches gets the mic state written into the user cache
                // and then, inside that callback, into the seat manager.
                if (!TextUtils.isEmpty(streamId)) {
                    for (Map.Entry<String, String> entry : streamsByUser.entrySet()) {
                        if (streamId.equals(entry.getValue())) {
                            RoomManager.getInstance().withUserManager(userCache -> {
                                userCache.setMicOn(entry.getKey(), isOpen);
                                RoomManager.getInstance().withSeatManager(seatManager -> seatManager.setMicOnOff(entry.getKey(), isOpen));
                            });
                        }
                    }
                }
            }

            @Override
            public void onRoomStreamUpdate(String roomId, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
                super.onRoomStreamUpdate(roomId, updateType, streamList, extendedData);
                // ADD records and DELETE removes by the stream's user id, and other update types
                // only log; the refresh after the loop lets a newly added stream of a seated user
                // start at once.
                for (ZegoStream stream : streamList) {
                    LogUtils.INSTANCE.info("onRoomStreamUpdate: : updateType : " + updateType + " : streamID : " + stream.streamID);
                    if (updateType == ZegoUpdateType.ADD) {
                        // streamID 含 "_mix" 的流不记录
                        if (!stream.streamID.contains("_mix")) {
                            streamsByUser.put(stream.user.userID, stream.streamID);
                        }
                    } else if (updateType == ZegoUpdateType.DELETE) {
                        if (!stream.streamID.contains("_mix")) {
                            streamsByUser.remove(stream.user.userID);
                        }
                    }
                }
                refresh();
            }
        };
    }

    public void registerListeners() {
        ZimManager.getInstance().getCallbackHub().addHandler(zimCallback);
        RtcManager.getInstance().getListener().addHandler(rtcCallback);
    }

    public boolean isSelfOnSeat(Map<Integer, String> onSeatUserIds) {
        for (String userID : onSeatUserIds.values()) {
            if (TextUtils.equals(UserData.Companion.getInstance().getUserIdString(), userID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the stream is the local one and the current user is seated, or when it is the
     * stream recorded for any seated user.
     */
    public boolean isStreamOnSeat(String streamId, Map<Integer, String> onSeatUserIds) {
        for (String userId : onSeatUserIds.values()) {
            if (!TextUtils.isEmpty(userId)) {
                if (userId.equals(UserData.Companion.getInstance().getUserIdString()) && getLocalStreamId().equals(streamId)) {
                    return true;
                }
                if (streamId.equals(streamsByUser.get(userId))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void updateStreams(Map<Integer, String> currentSeatUsers) {
        // Iterates a copied array so entries can be removed inside the loop. Example: seats {0:
        // me, 2: u2}, streamsByUser {u2: s2} and tracked {s9} stop playing s9, then publish the
        // local stream and play s2, leaving {local, s2}.
        for (String oldStreamId : publishingStreams.toArray(new String[0])) {
            if (!TextUtils.isEmpty(oldStreamId) && !isStreamOnSeat(oldStreamId, currentSeatUsers)) {
                if (oldStreamId.equals(getLocalStreamId())) {
                    RtcManager.getInstance().stopPublishingStream();
                } else {
                    RtcManager.getInstance().stopPlayingStream(oldStreamId);
                }
                publishingStreams.remove(oldStreamId);
            }
        }
        for (String userId : currentSeatUsers.values()) {
            if (TextUtils.equals(UserData.Companion.getInstance().getUserIdString(), userId)) {
                if (!publishingStreams.contains(getLocalStreamId())) {
                    ZegoPublisherConfig publisherConfig = new ZegoPublisherConfig();
                    publisherConfig.roomID = roomId;
                    publisherConfig.streamCensorshipMode = ZegoStreamCensorshipMode.AUDIO;
                    RtcManager.getInstance().startPublishingStream(getLocalStreamId(), publisherConfig, ZegoPublishChannel.MAIN);
                    publishingStreams.add(getLocalStreamId());
                }
            } else {
                String streamId = streamsByUser.get(userId);
                // A seated user with no recorded stream is skipped until the stream update that
                // adds it triggers another refresh.
                if (!TextUtils.isEmpty(streamId) && !publishingStreams.contains(streamId)) {
                    RtcManager.getInstance().startPlayingStream(streamId, true);
                    publishingStreams.add(streamId);
                }
            }
        }
        RoomManager.getInstance().isSelfRoomOwner();
    }

    /**
     * Only the bookkeeping is cleared here; no stop call is made for streams still running.
     */
    public void unregisterListeners() {
        ZimManager.getInstance().getCallbackHub().removeHandler(zimCallback);
        RtcManager.getInstance().getListener().removeHandler(rtcCallback);
        streamsByUser.clear();
        publishingStreams.clear();
    }

    /**
     * The RTC user id serves as the local stream id, so publishing, stopping and lookups all
     * compare against it.
     */
    public final String getLocalStreamId() {
        return RtcManager.getInstance().getUserId();
    }

    public void refresh() {
        RoomManager.getInstance().withSeatManager(seatManager -> {
            refreshSeats(seatManager);
        });
    }
}
