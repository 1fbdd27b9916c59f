// Stand-in for the ZIM SDK's ZIM class: an in-process IM. All ZIM instances of one process share the
// static state below, which plays the IM server: logged-in users, user profiles, rooms with their
// members and attributes, room messages and call invitations. Each call is queued on the main thread
// and applied there in call order; its callback and the events it causes run on the main thread too.
package im.zego.zim;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

import im.zego.zim.callback.ZIMCallAcceptanceSentCallback;
import im.zego.zim.callback.ZIMCallInvitationSentCallback;
import im.zego.zim.callback.ZIMCallRejectionSentCallback;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMRoomAttributesOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesQueriedCallback;
import im.zego.zim.callback.ZIMRoomCreatedCallback;
import im.zego.zim.callback.ZIMRoomJoinedCallback;
import im.zego.zim.callback.ZIMRoomLeftCallback;
import im.zego.zim.callback.ZIMRoomMemberQueriedCallback;
import im.zego.zim.callback.ZIMTokenRenewedCallback;
import im.zego.zim.callback.ZIMUserAvatarUrlUpdatedCallback;
import im.zego.zim.callback.ZIMUserExtendedDataUpdatedCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMCallInvitationSentInfo;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.entity.ZIMUsersInfoQueryConfig;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

public class ZIM {
    /** Logged-in instances by user ID. */
    private static final HashMap<String, ZIM> ONLINE = new HashMap<>();
    /** Profiles of every user that ever logged in, by user ID; kept after logout. */
    private static final HashMap<String, ZIMUserFullInfo> USERS = new HashMap<>();
    private static final HashMap<String, Room> ROOMS = new HashMap<>();
    private static final HashMap<String, Call> CALLS = new HashMap<>();
    /** Last message or call ID given out. */
    private static long lastId;

    private static final class Room {
        final LinkedHashMap<String, ZIMUserInfo> members = new LinkedHashMap<>();
        final HashMap<String, String> attributes = new HashMap<>();
    }

    private static final class Call {
        final String inviterID;
        /** Invitees that have not answered yet. */
        final LinkedHashSet<String> waiting = new LinkedHashSet<>();

        Call(String inviterID) {
            this.inviterID = inviterID;
        }
    }

    private ZIMEventHandler eventHandler;
    /** The logged-in user, or null. */
    private ZIMUserInfo user;

    /**
     * The app config and application are ignored here, so nothing of the app's ID or sign is read;
     * the real SDK uses the config's app ID and sign to reach the ZIM service.
     */
    public static ZIM create(ZIMAppConfig appConfig, Application application) {
        return new ZIM();
    }

    public void setEventHandler(ZIMEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** Logs in; the same user logged in on another instance is kicked out there. */
    public void login(ZIMUserInfo userInfo, String token, ZIMLoggedInCallback callback) {
        // The token passed to login is never looked at in this stub, so any value logs in, unlike
        // the real SDK, where the ZIM service verifies it when the app uses token authentication.
        ZIMUserInfo self = copy(userInfo);
        post(() -> {
            if (user != null) {
                callback.onLoggedIn(error(ZIMErrorCode.USER_HAS_ALREADY_LOGGED));
                return;
            }
            ZIM other = ONLINE.get(self.userID);
            if (other != null) {
                other.drop(ZIMRoomEvent.KICKED_OUT);
                other.emit(h -> h.onConnectionStateChanged(other, ZIMConnectionState.DISCONNECTED, ZIMConnectionEvent.KICKED_OUT, new JSONObject()));
            }
            user = self;
            ONLINE.put(self.userID, this);
            ZIMUserFullInfo profile = USERS.computeIfAbsent(self.userID, id -> new ZIMUserFullInfo());
            profile.baseInfo = copy(self);
            profile.extendedData = nonNull(profile.extendedData);
            profile.userAvatarUrl = nonNull(profile.userAvatarUrl);
            callback.onLoggedIn(error(ZIMErrorCode.SUCCESS));
            emit(h -> h.onConnectionStateChanged(this, ZIMConnectionState.CONNECTED, ZIMConnectionEvent.UNKNOWN, new JSONObject()));
        });
    }

    public void logout() {
        post(() -> {
            if (user != null) {
                drop(ZIMRoomEvent.SUCCESS);
                emit(h -> h.onConnectionStateChanged(this, ZIMConnectionState.DISCONNECTED, ZIMConnectionEvent.UNKNOWN, new JSONObject()));
            }
        });
    }

    /**
     * The new token is only echoed back in the callback, never checked or kept; the real SDK has
     * the service validate a renewed token.
     */
    public void renewToken(String token, ZIMTokenRenewedCallback callback) {
        post(() -> callback.onTokenRenewed(token, error(user == null ? ZIMErrorCode.USER_IS_NOT_LOGGED : ZIMErrorCode.SUCCESS)));
    }

    /** Creates the room and enters it. */
    public void createRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomCreatedCallback callback) {
        // The advanced config is ignored, and the callback gets a new, unfilled ZIMRoomFullInfo
        // rather than one describing the created room as the real SDK gives.
        String roomID = roomInfo.roomID;
        post(() -> {
            ZIMErrorCode code = user == null ? ZIMErrorCode.USER_IS_NOT_LOGGED
                    : ROOMS.containsKey(roomID) ? ZIMErrorCode.THE_ROOM_ALREADY_EXISTS : ZIMErrorCode.SUCCESS;
            if (code == ZIMErrorCode.SUCCESS) {
                ROOMS.put(roomID, new Room());
                enter(roomID);
            }
            callback.onRoomCreated(new ZIMRoomFullInfo(), error(code));
        });
    }

    public void joinRoom(String roomID, ZIMRoomJoinedCallback callback) {
        post(() -> {
            Room room = ROOMS.get(roomID);
            ZIMErrorCode code = user == null ? ZIMErrorCode.USER_IS_NOT_LOGGED
                    : room == null ? ZIMErrorCode.ROOM_DOES_NOT_EXIST
                    : room.members.containsKey(user.userID) ? ZIMErrorCode.USER_IS_ALREADY_IN_THE_ROOM : ZIMErrorCode.SUCCESS;
            if (code == ZIMErrorCode.SUCCESS) {
                enter(roomID);
            }
            // As in createRoom, the room info handed back is a fresh, unfilled object, not a
            // description of the joined room.
            callback.onRoomJoined(new ZIMRoomFullInfo(), error(code));
        });
    }

    /** Leaves the room; the room is gone once its last member has left. */
    public void leaveRoom(String roomID, ZIMRoomLeftCallback callback) {
        post(() -> {
            boolean member = isMember(roomID);
            if (member) {
                leave(roomID, ZIMRoomEvent.SUCCESS);
            }
            callback.onRoomLeft(roomID, error(member ? ZIMErrorCode.SUCCESS : ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM));
        });
    }

    /** Answers at most config.count members, in joining order, with no further page. */
    public void queryRoomMemberList(String roomID, ZIMRoomMemberQueryConfig config, ZIMRoomMemberQueriedCallback callback) {
        int count = config.count;
        post(() -> {
            Room room = ROOMS.get(roomID);
            ArrayList<ZIMUserInfo> list = new ArrayList<>();
            if (room != null) {
                for (ZIMUserInfo member : room.members.values()) {
                    if (list.size() < count) {
                        list.add(copy(member));
                    }
                }
            }
            callback.onRoomMemberQueried(roomID, list, "", error(room == null ? ZIMErrorCode.ROOM_DOES_NOT_EXIST : ZIMErrorCode.SUCCESS));
        });
    }

    public void queryRoomAllAttributes(String roomID, ZIMRoomAttributesQueriedCallback callback) {
        post(() -> {
            Room room = ROOMS.get(roomID);
            HashMap<String, String> attributes = room == null ? new HashMap<>() : new HashMap<>(room.attributes);
            callback.onRoomAttributesQueried(roomID, attributes, error(room == null ? ZIMErrorCode.ROOM_DOES_NOT_EXIST : ZIMErrorCode.SUCCESS));
        });
    }

    /** Stores the attributes and sends them as a SET update to every member, the setter included. */
    public void setRoomAttributes(HashMap<String, String> roomAttributes, String roomID, ZIMRoomAttributesSetConfig config, ZIMRoomAttributesOperatedCallback callback) {
        // The set config is ignored in this stub, so options the real SDK honours, such as forcing
        // an overwrite or deleting attributes when their owner leaves, have no effect, and the
        // list of failed keys passed to the callback is always empty.
        HashMap<String, String> attributes = new HashMap<>(roomAttributes);
        post(() -> {
            Room room = ROOMS.get(roomID);
            ZIMErrorCode code = room == null ? ZIMErrorCode.ROOM_DOES_NOT_EXIST
                    : isMember(roomID) ? ZIMErrorCode.SUCCESS : ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM;
            if (code == ZIMErrorCode.SUCCESS) {
                room.attributes.putAll(attributes);
            }
            callback.onRoomAttributesOperated(roomID, new ArrayList<>(), error(code));
            if (code == ZIMErrorCode.SUCCESS) {
                for (ZIM member : members(room)) {
                    ZIMRoomAttributesUpdateInfo info = new ZIMRoomAttributesUpdateInfo();
                    info.action = ZIMRoomAttributesUpdateAction.SET;
                    info.roomAttributes = new HashMap<>(attributes);
                    member.emit(h -> h.onRoomAttributesUpdated(member, info, roomID));
                }
            }
        });
    }

    /** Answers the stored profile of each user that has logged in; the others come back as errors. */
    public void queryUsersInfo(List<String> userIDs, ZIMUsersInfoQueryConfig config, ZIMUsersInfoQueriedCallback callback) {
        // The query config is ignored, so there is no choice between cached and server data as in
        // the real SDK; profiles come straight from the shared USERS map.
        ArrayList<String> ids = new ArrayList<>(userIDs);
        post(() -> {
            ArrayList<ZIMUserFullInfo> found = new ArrayList<>();
            ArrayList<ZIMErrorUserInfo> missing = new ArrayList<>();
            for (String id : ids) {
                ZIMUserFullInfo profile = USERS.get(id);
                if (profile != null) {
                    ZIMUserFullInfo info = new ZIMUserFullInfo();
                    info.baseInfo = copy(profile.baseInfo);
                    info.extendedData = profile.extendedData;
                    info.userAvatarUrl = profile.userAvatarUrl;
                    found.add(info);
                } else {
                    ZIMErrorUserInfo info = new ZIMErrorUserInfo();
                    info.userID = id;
                    info.reason = ZIMErrorCode.USER_NOT_EXIST.value();
                    missing.add(info);
                }
            }
            callback.onUsersInfoQueried(found, missing, error(user == null ? ZIMErrorCode.USER_IS_NOT_LOGGED : ZIMErrorCode.SUCCESS));
        });
    }

    public void updateUserExtendedData(String extendedData, ZIMUserExtendedDataUpdatedCallback callback) {
        post(() -> {
            if (user != null) {
                USERS.get(user.userID).extendedData = nonNull(extendedData);
            }
            callback.onUserExtendedDataUpdated(extendedData, error(user == null ? ZIMErrorCode.USER_IS_NOT_LOGGED : ZIMErrorCode.SUCCESS));
        });
    }

    public void updateUserAvatarUrl(String userAvatarUrl, ZIMUserAvatarUrlUpdatedCallback callback) {
        post(() -> {
            if (user != null) {
                USERS.get(user.userID).userAvatarUrl = nonNull(userAvatarUrl);
            }
            callback.onUserAvatarUrlUpdated(userAvatarUrl, error(user == null ? ZIMErrorCode.USER_IS_NOT_LOGGED : ZIMErrorCode.SUCCESS));
        });
    }

    /**
     * Sends a message to a room conversation: the sender gets it attached and sent, and the room's
     * other members receive it.
     */
    public void sendMessage(ZIMMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        // Only room conversations are served: conversationType and the send config are ignored, so
        // a peer conversation ID fails with USER_IS_NOT_IN_THE_ROOM unless a room of that ID
        // happens to contain the sender, while the real SDK delivers peer messages.
        post(() -> {
            ZIMErrorCode code = user == null ? ZIMErrorCode.USER_IS_NOT_LOGGED
                    : isMember(toConversationID) ? ZIMErrorCode.SUCCESS : ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM;
            message.attach(user == null ? null : user.userID, ++lastId);
            callback.onMessageAttached(message);
            callback.onMessageSent(message, error(code));
            if (code == ZIMErrorCode.SUCCESS) {
                for (ZIM member : members(ROOMS.get(toConversationID))) {
                    if (member != this) {
                        ArrayList<ZIMMessage> list = new ArrayList<>();
                        list.add(message);
                        member.emit(h -> h.onReceiveRoomMessage(member, list, toConversationID));
                    }
                }
            }
        });
    }

    /**
     * Invites the online users among the invitees; an invitee that answers nothing within
     * config.timeout seconds times out, on both sides.
     */
    public void callInvite(List<String> invitees, ZIMCallInviteConfig config, ZIMCallInvitationSentCallback callback) {
        // The sent info handed to the callback is a new, unfilled object, so invitees that were
        // offline and left out are not reported back in it as they are by the real SDK.
        ArrayList<String> ids = new ArrayList<>(invitees);
        String extendedData = config.extendedData;
        int timeout = config.timeout;
        post(() -> {
            Call call = new Call(user == null ? null : user.userID);
            for (String id : ids) {
                if (ONLINE.containsKey(id)) {
                    call.waiting.add(id);
                }
            }
            ZIMErrorCode code = user == null ? ZIMErrorCode.USER_IS_NOT_LOGGED
                    : call.waiting.isEmpty() ? ZIMErrorCode.CALL_INVITE_USER_DOES_NOT_EXIST : ZIMErrorCode.SUCCESS;
            if (code != ZIMErrorCode.SUCCESS) {
                callback.onCallInvitationSent("", new ZIMCallInvitationSentInfo(), error(code));
                return;
            }
            String callID = String.valueOf(++lastId);
            CALLS.put(callID, call);
            callback.onCallInvitationSent(callID, new ZIMCallInvitationSentInfo(), error(code));
            for (String id : call.waiting) {
                ZIM invitee = ONLINE.get(id);
                ZIMCallInvitationReceivedInfo info = new ZIMCallInvitationReceivedInfo();
                info.extendedData = extendedData;
                invitee.emit(h -> h.onCallInvitationReceived(invitee, info, callID));
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> expire(callID), timeout * 1000L);
        });
    }

    public void callAccept(String callID, ZIMCallAcceptConfig config, ZIMCallAcceptanceSentCallback callback) {
        ZIMCallInvitationAcceptedInfo info = new ZIMCallInvitationAcceptedInfo();
        info.extendedData = config.extendedData;
        answer(callID, e -> callback.onCallAcceptanceSent(callID, e), inviter -> inviter.emit(h -> h.onCallInvitationAccepted(inviter, info, callID)));
    }

    public void callReject(String callID, ZIMCallRejectConfig config, ZIMCallRejectionSentCallback callback) {
        ZIMCallInvitationRejectedInfo info = new ZIMCallInvitationRejectedInfo();
        info.extendedData = config.extendedData;
        answer(callID, e -> callback.onCallRejectionSent(callID, e), inviter -> inviter.emit(h -> h.onCallInvitationRejected(inviter, info, callID)));
    }

    /** Takes this user's answer off the call, replies, and tells the inviter. */
    private void answer(String callID, Consumer<ZIMError> reply, Consumer<ZIM> toInviter) {
        post(() -> {
            Call call = CALLS.get(callID);
            boolean invitee = call != null && user != null && call.waiting.remove(user.userID);
            reply.accept(error(call == null ? ZIMErrorCode.CALL_DOES_NOT_EXIST : invitee ? ZIMErrorCode.SUCCESS : ZIMErrorCode.NOT_INVITEE));
            if (invitee) {
                if (call.waiting.isEmpty()) {
                    CALLS.remove(callID);
                }
                ZIM inviter = ONLINE.get(call.inviterID);
                if (inviter != null) {
                    toInviter.accept(inviter);
                }
            }
        });
    }

    private static void expire(String callID) {
        Call call = CALLS.remove(callID);
        if (call == null) {
            return;
        }
        for (String id : call.waiting) {
            ZIM invitee = ONLINE.get(id);
            if (invitee != null) {
                invitee.emit(h -> h.onCallInvitationTimeout(invitee, callID));
            }
        }
        ZIM inviter = ONLINE.get(call.inviterID);
        if (inviter != null) {
            inviter.emit(h -> h.onCallInviteesAnsweredTimeout(inviter, new ArrayList<>(call.waiting), callID));
        }
    }

    /** The IM server's count of a room's members, as its server API gives it to the app's backend. */
    public static int roomMemberCount(String roomID) {
        Room room = ROOMS.get(roomID);
        return room == null ? 0 : room.members.size();
    }

    private void enter(String roomID) {
        Room room = ROOMS.get(roomID);
        room.members.put(user.userID, user);
        emit(h -> h.onRoomStateChanged(this, ZIMRoomState.CONNECTING, ZIMRoomEvent.SUCCESS, new JSONObject(), roomID));
        emit(h -> h.onRoomStateChanged(this, ZIMRoomState.CONNECTED, ZIMRoomEvent.SUCCESS, new JSONObject(), roomID));
        tellOthers(room, roomID, true);
    }

    private void leave(String roomID, ZIMRoomEvent event) {
        Room room = ROOMS.get(roomID);
        room.members.remove(user.userID);
        if (room.members.isEmpty()) {
            ROOMS.remove(roomID);
        }
        emit(h -> h.onRoomStateChanged(this, ZIMRoomState.DISCONNECTED, event, new JSONObject(), roomID));
        tellOthers(room, roomID, false);
    }

    private void tellOthers(Room room, String roomID, boolean joined) {
        for (ZIM member : members(room)) {
            if (member != this) {
                ArrayList<ZIMUserInfo> list = new ArrayList<>();
                list.add(copy(user));
                member.emit(h -> {
                    if (joined) {
                        h.onRoomMemberJoined(member, list, roomID);
                    } else {
                        h.onRoomMemberLeft(member, list, roomID);
                    }
                });
            }
        }
    }

    /** Leaves every room and goes offline. */
    private void drop(ZIMRoomEvent event) {
        for (String roomID : new ArrayList<>(ROOMS.keySet())) {
            if (isMember(roomID)) {
                leave(roomID, event);
            }
        }
        ONLINE.remove(user.userID);
        user = null;
    }

    private boolean isMember(String roomID) {
        Room room = ROOMS.get(roomID);
        return user != null && room != null && room.members.containsKey(user.userID);
    }

    private static ArrayList<ZIM> members(Room room) {
        ArrayList<ZIM> list = new ArrayList<>();
        for (String id : room.members.keySet()) {
            list.add(ONLINE.get(id));
        }
        return list;
    }

    private void emit(Consumer<ZIMEventHandler> event) {
        if (eventHandler != null) {
            event.accept(eventHandler);
        }
    }

    private static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    private static ZIMError error(ZIMErrorCode code) {
        return new ZIMError(code);
    }

    private static ZIMUserInfo copy(ZIMUserInfo info) {
        ZIMUserInfo copy = new ZIMUserInfo();
        copy.userID = info.userID;
        copy.userName = nonNull(info.userName);
        return copy;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
