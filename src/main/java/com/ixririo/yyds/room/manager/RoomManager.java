/*
 * Keeps the process-wide room state for a room client. A single instance holds per-room sessions
 * keyed by room ID, and currentRoomId picks which one every accessor and with-helper reaches, so
 * these return null or do nothing when no room is current. Entering goes through enterRoom or
 * createAndJoinRoom: the init state goes to INITIALIZING, the RoomJoiner reports onJoining (the
 * session is created and its ID made current), then onSuccess or onError, ending in INIT_COMPLETED
 * or INIT_ERROR. Leaving goes through logoutRoom, which logs out of RTC and ZIM in parallel,
 * releases the session and clears the current IDs. Local profile and dress changes are pushed to
 * ZIM, the member list and the seat attributes.
 */
package com.ixririo.yyds.room.manager;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.activities.EventBase;
import roomcallback.CreateRoomCallback;
import app.listener.InitStateListener;
import app.callback.ResultCallback;
import roomcallback.RoomCallback;
import roomcallback.RoomInfoCallback;
import app.listener.RoomStateListener;
import app.callback.InitCallback;
import app.room.RoomApi;
import app.room2.MicManager;
import app.room2.RoomDialogController;
import app.room2.RoomHolder;
import app.room2.RoomJoiner;
import app.room2.RoomMemberManager;
import app.room2.RoomSeatSync;
import app.room2.RoomSession;
import app.room2.RoomSessionSettings;
import app.room2.SeatInviteManager;
import app.room2.SeatManager;
import app.rtc.RtcManager;
import app.token.TokenManager;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.UiHandler;
import app.zim.ZimManager;

import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.model.ChatMsgData;
import com.ixririo.yyds.room.model.MsgExtendedData;
import com.ixririo.yyds.room.model.RoomInfo;
import com.ixririo.yyds.room.model.RoomUserExtendedData;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.Seat;
import com.ixririo.yyds.room.ui.widget.RoomFloatHelper;

import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.json.JSONObject;

/**
 * 房间管理类
 */
public class RoomManager {
    /**
     * 房间初始化的发生的状态
     */
    public enum RoomInitState {
        /**
         * 未开始
         */
        UNINITIALIZED,
        /**
         * 初始化中
         */
        INITIALIZING,
        /**
         * 初始化完成
         */
        INIT_COMPLETED,
        /**
         * 初始化错误
         */
        INIT_ERROR
    }
    /**
     * Lazily created by getInstance; it is volatile so the double-checked locking there publishes
     * a fully built object to other threads.
     */
    public static volatile RoomManager instance;
    /**
     * 以房间ID为键的房间会话
     */
    public final Map<String, RoomSession> roomSessions = new HashMap<>();
    /**
     * Performs the actual join calls; both join paths give it a RoomCallback whose onSuccess
     * reaches the session through currentRoomId, which onJoining sets.
     */
    public final RoomJoiner roomLoader = new RoomJoiner();
    /**
     * Key into roomSessions for everything treated as current; null means no room, and logoutRoom
     * resets it to null.
     */
    public String currentRoomId = null;
    public String currentShowId = null;
    public InitStateListener initStateListener;
    /**
     * Last state passed to setInitState; it is replayed to a listener as soon as one is
     * registered.
     */
    public RoomInitState initState = RoomInitState.UNINITIALIZED;
    public boolean roomReady = false;
    public String extraData = null;
    public RoomStateListener roomStateListener;
    public boolean muted = false;
    public boolean recovered = false;
    /**
     * Capture volume, default 100; onRoomJoined sets only this field to 0, while setRecordVolume
     * also applies the value to the RTC engine.
     */
    public int recordVolume = 100;
    public int playVolume = 100;
    public boolean micOn = false;
    /**
     * -1 means the RTC logout result has not arrived yet; logoutRoomWithCallback resets it to -1
     * and the RTC callback stores the result code.
     */
    public int rtcLogoutState = -1;
    /**
     * -1 means the ZIM logout result has not arrived yet; it is set from the ZIM logout callback's
     * code.
     */
    public int zimLogoutState = -1;
    /**
     * Weak references keyed by user ID, so a cached drawable can be cleared once nothing else
     * holds it and readers must handle an empty reference; the map is emptied on every logoutRoom.
     */
    public final Map<String, WeakReference<Drawable>> drawableCache = new HashMap<>();
    public boolean dataReady = false;
    public List<ChatMsgData> chatMessages = new ArrayList<>();

    /**
     * 通过{@link RoomManager#getInstance()}获取单例对象
     */
    public static RoomManager getInstance() {
        // Double-checked locking: the unlocked check avoids the lock once the instance exists, and
        // the second check stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (RoomManager.class) {
                if (instance == null) {
                    instance = new RoomManager();
                }
            }
        }
        return instance;
    }

    /**
     * Copies the logged-in user's nickname from UserData onto that user's entry in the member
     * list; nothing happens if the user isn't listed.
     */
    public static void refreshUserName(String userId, RoomMemberManager userManager) {
        RoomUserInfo user = userManager.getUser(userId);
        if (null != user) {
            user.setName(UserData.Companion.getInstance().getNickName());
        }
    }

    public static void refreshSeatUserName(String userId, SeatManager seatManager) {
        Seat seat = seatManager.findSeatByUserId(userId);
        if (seat != null && seat.getUser() != null) {
            // Edits a clone so the local seat object is left unchanged; the serialized clone is
            // sent under the onUpdateUserInfo key through the current room's seat manager.
            Seat mSeat = seat.clone();
            mSeat.getUser().setName(UserData.Companion.getInstance().getNickName());
            RoomManager.getInstance().getSeatManager().sendAttributesUpdate("onUpdateUserInfo", mSeat.serializeMap(), true, true, null);
        }
    }

    public SeatManager getSeatManager() {
        // Null when no room is current or the current ID has no session.
        return Optional.ofNullable(getCurrentSession()).map(RoomSession::getSeatManager).orElse(null);
    }

    public static void applyRoomInvisibleState(RoomUserExtendedData userExtendedData, RoomHolder holder) {
        // Copies the room's invisible state onto the extended data only when the holder has room
        // info.
        Optional.ofNullable(holder.getRoomInfo()).ifPresent(d -> userExtendedData.setRoomInvisibleState(d.getRoomInvisibleState()));
    }

    /**
     * 用户成员列表里更新自己的数据
     */
    public static void applyUserDress(String userId, RoomMemberManager userManager) {
        RoomUserInfo user = userManager.getUser(userId);
        if (null != user) {
            user.setDressWaves(UserData.Companion.getInstance().getInfoValueType4());
            user.setDressAvatar(UserData.Companion.getInstance().getInfoValueType1());
        }
    }

    /**
     * 发送消息携带user_role
     */
    public static void applyUserRole(String userId, MsgExtendedData msgExtendedData, RoomMemberManager userManager) {
        RoomUserInfo user = userManager.getUser(userId);
        if (null != user) {
            msgExtendedData.setRole(user.getRole());
        }
    }

    /**
     * 更新麦位中自己的挂件
     */
    private void updateSeatDress(String userId, SeatManager seatManager) {
        // Runs only when the user sits on a seat that has a user; it first sends the updated seat
        // attributes, then broadcasts a cmd_updatedress room command carrying the sender's name,
        // avatar, all dress values, privilege and role.
        Seat seat = seatManager.findSeatByUserId(userId);
        if (seat != null && seat.getUser() != null) {
            Seat mSeat = seat.clone();
            mSeat.getUser().setDressWaves(UserData.Companion.getInstance().getInfoValueType4());
            mSeat.getUser().setDressAvatar(UserData.Companion.getInstance().getInfoValueType1());
            RoomManager.getInstance().getSeatManager().sendAttributesUpdate("updateUserExtendedData", mSeat.serializeMap(), true, true, null);
            MsgExtendedData extendedData = new MsgExtendedData(UserData.Companion.getInstance().getUserIdString(), "");
            extendedData.setDressAvatar(UserData.Companion.getInstance().getInfoValueType1());
            extendedData.setDressBubble(UserData.Companion.getInstance().getInfoValueType2());
            extendedData.setDressEntry(UserData.Companion.getInstance().getInfoValueType5());
            extendedData.setDressMount(UserData.Companion.getInstance().getInfoValueType6());
            extendedData.setDressWaves(UserData.Companion.getInstance().getInfoValueType4());
            extendedData.setSenderName(UserData.Companion.getInstance().getNickName());
            extendedData.setSender(UserData.Companion.getInstance().getUserIdString());
            extendedData.setSenderAvatar(UserData.Companion.getInstance().getAvatar());
            extendedData.setPrivilegeId(UserData.Companion.getInstance().getPrivilegeId());
            // The role is filled in only if the user is in the current member list; otherwise the
            // command goes without it.
            RoomManager.getInstance().withUserManager(userManager -> applyUserRole(userId, extendedData, userManager));
            ZimManager.getInstance().sendRoomCmdMessage("cmd_updatedress",
                    extendedData.toJson(), currentRoomId, null);
        }
    }

    public List<Seat> getSeats(boolean includeBossSeat) {
        // Null when no room is current or it has no session; includeBossSeat is passed straight to
        // the session.
        return Optional.ofNullable(currentRoomId)
                .map(roomSessions::get)
                .map(session -> session.getSeats(includeBossSeat))
                .orElse(null);
    }

    public RoomInfo getRoomInfo() {
        return Optional.ofNullable(currentRoomId)
                .map(roomSessions::get)
                .map(session -> session.getRoomInfo().getRoomInfo())
                .orElse(null);
    }

    public void setInitState(RoomInitState state) {
        // The state is stored before notifying, so a listener that reads getInitState sees the new
        // value.
        this.initState = state;
        if (initStateListener != null) {
            initStateListener.onStateChanged(state);
        }
    }

    public void setInitStateListener(InitStateListener listener) {
        LogUtils.INSTANCE.debug("mRoomInitState=" + initState);
        // The current state is replayed to the new listener at once, so one registered after
        // INIT_COMPLETED still learns of it.
        this.initStateListener = listener;
        if (initStateListener != null) {
            initStateListener.onStateChanged(initState);
        }
    }

    public String getRoomName() {
        RoomInfo roomInfo = getRoomInfo();
        return roomInfo != null ? roomInfo.getRoomName() : "";
    }

    public RoomSession getCurrentSession() {
        return Optional.ofNullable(currentRoomId)
                .map(roomSessions::get)
                .orElse(null);
    }

    public Seat getSeat(int seatIndex) {
        SeatManager seatManager = getSeatManager();
        if (seatManager == null) {
            return null;
        }
        return seatManager.getSeatByIndex(seatIndex);
    }

    public final void tryCallLogoutCallback(final EventBase callback) {
        LogUtils.INSTANCE.debug("tryCallLogoutCallBack mRtcLogoutState=" + rtcLogoutState + ", mZimLogoutState=" + zimLogoutState);
        // Both logout calls must have reported before the callback fires; whichever result arrives
        // second posts 0. Example: RTC reports 0 first while ZIM is still -1, so this returns;
        // when ZIM reports, both are set and the callback posts.
        if (zimLogoutState == -1 || rtcLogoutState == -1) {
            return;
        }
        if (callback != null) {
            callback.post(0);
        }
    }
    public RoomUserInfo getRoomUser(String userId) {
        // A null or empty ID returns null without touching the member manager.
        if (TextUtils.isEmpty(userId)) return null;
        RoomMemberManager userManager = getUserManager();
        if (userManager == null) {
            return null;
        }
        return userManager.getUser(userId);
    }


    public void syncLocalUserData() {
        // Builds the local user's avatar, dress items, level and privilege into extended data,
        // adds the room's invisible state if a room is current, pushes the JSON and avatar URL to
        // ZIM, then updates the local member entry and the seat.
        RoomUserExtendedData roomUserExtendedData = new RoomUserExtendedData();
        roomUserExtendedData.setAvatar(UserData.Companion.getInstance().getAvatar());
        roomUserExtendedData.setDressAvatar(UserData.Companion.getInstance().getInfoValueType1());
        roomUserExtendedData.setDressBubble(UserData.Companion.getInstance().getInfoValueType2());
        roomUserExtendedData.setDressEntry(UserData.Companion.getInstance().getInfoValueType5());
        roomUserExtendedData.setDressMount(UserData.Companion.getInstance().getInfoValueType6());
        roomUserExtendedData.setDressWaves(UserData.Companion.getInstance().getInfoValueType4());
        // The level comes from getDataVersion, narrowed to int.
        roomUserExtendedData.setLevel((int) UserData.Companion.getInstance().getDataVersion());
        roomUserExtendedData.setPrivilegeId(UserData.Companion.getInstance().getPrivilegeId());
        withRoomState(roomInfo -> applyRoomInvisibleState(roomUserExtendedData, roomInfo));
        String jsonData = JsonUtils.INSTANCE.toJson2(roomUserExtendedData);
        LogUtils.INSTANCE.debug("jsonData=" + jsonData);
        ZimManager.getInstance().updateUserExtendedData(jsonData, null);
        ZimManager.getInstance().updateUserAvatarUrl(UserData.Companion.getInstance().getAvatar(), null);
        String userId = UserData.Companion.getInstance().getUserIdString();
        RoomManager.getInstance().withUserManager(userManager -> applyUserDress(userId, userManager));
        // The seat path also broadcasts the dress command, through updateSeatDress.
        RoomManager.getInstance().withSeatManager(seatManager -> updateSeatDress(userId,seatManager));
    }


    public RoomMemberManager getUserManager() {
        return Optional.ofNullable(currentRoomId)
                .map(roomSessions::get)
                .map(RoomSession::getMemberManager)
                .orElse(null);
    }

    public boolean containsUserName(String userName) {
        if (TextUtils.isEmpty(userName)) return false;
        RoomMemberManager userManager = getUserManager();
        if (userManager == null) {
            return false;
        }
        List<RoomUserInfo> userInfo = userManager.getUserList();
        if (userInfo == null || userInfo.isEmpty()) {
            return false;
        }
        // Linear scan by display name; null entries are skipped and the first exact match returns
        // true.
        for (int i = 0; i < userInfo.size(); i++) {
            if (null != userInfo.get(i)) {
                if (TextUtils.equals(userInfo.get(i).getName(), userName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void initRoomSdk(Application application, InitCallback callback) {
        // Both SDKs are initialized before loginAccount runs, and the callback is reached only
        // through loginAccount.
        ZimManager.getInstance().init(application);
        RtcManager.getInstance().initEngine(application);
        loginAccount(callback);
    }


    public boolean isSeatsEmpty() {
        SeatManager seatManager = getSeatManager();
        if (seatManager == null) {
            return true;
        }
        // With no seat manager the seats count as empty; otherwise it returns the seat manager's
        // isCanShowBossSeat value.
        return seatManager.isCanShowBossSeat();
    }

    public boolean isRoomOwner(String userId) {
        // Each missing link (no room, no session, no holder, no room info) yields false; ownership
        // is an exact match of the user ID against the room's user ID.
        if (currentRoomId == null || TextUtils.isEmpty(userId)) {
            return false;
        }
        RoomSession session = roomSessions.get(currentRoomId);
        if (session == null) {
            return false;
        }
        RoomHolder holder = session.getRoomInfo();
        if (holder == null) {
            return false;
        }
        RoomInfo roomInfo = holder.getRoomInfo();
        if (roomInfo == null) {
            return false;
        }
        return TextUtils.equals(userId, roomInfo.getUserId());
    }


    public boolean isSelfManager() {
        return isRoomManager(UserData.Companion.getInstance().getUserIdString());
    }

    public boolean isRoomManager(String userId) {
        // The owner is excluded here even if their member role is MANAGER, which is why
        // isRoomOwnerOrManager checks both methods.
        if (isRoomOwner(userId)) {
            return false;
        }
        RoomMemberManager userManager = getUserManager();
        if (userManager == null) {
            return false;
        }
        RoomUserInfo roomUserInfo = userManager.getUser(userId);
        if (roomUserInfo == null) {
            return false;
        }
        return roomUserInfo.getRole() == RoomUserInfo.UserRole.MANAGER.role;
    }


    public boolean isCurrentUser(String userId) {
        return TextUtils.equals(userId, UserData.Companion.getInstance().getUserIdString());
    }

    public void enterRoom(String roomInfoStr, Application application, boolean isRecover, RoomInfoCallback callback) {
        // The state goes to INITIALIZING before parsing, so listeners see the attempt even when it
        // fails at once.
        setInitState(RoomInitState.INITIALIZING);
        boolean isNeedCloseRoom = false;
        // Reset on each call; only the same-room recover path below sets it true.
        recovered = false;
        LogUtils.INSTANCE.debug("mCurrentRoomID=" + currentRoomId + ", roomInfoStr=" + roomInfoStr + ",recover=" + isRecover);
        RoomInfo roomInfo = JsonUtils.INSTANCE.fromJson(roomInfoStr, RoomInfo.class);
        // Unparseable JSON reports -1, runs the error logout for whatever room is current and ends
        // in INIT_ERROR.
        if (roomInfo == null) {
            if (callback != null) {
                callback.onError(-1);
            }
            onLoginRoomError();
            setInitState(RoomInitState.INIT_ERROR);
            return;
        }
        if (isRecover) {
            // Recovering into the room that is already current skips the rejoin: the state
            // completes, the floating window is dismissed and success is reported.
            if (!TextUtils.isEmpty(currentRoomId) && TextUtils.equals(currentRoomId, roomInfo.getRoomId())) {
                setInitState(RoomInitState.INIT_COMPLETED);
                RoomFloatHelper.Companion.getInstance().dismiss();
                recovered = true;
                if (callback != null) {
                    callback.onSuccess(roomInfo.getRoomId());
                }
                return;
            }
            // Recovering into a different room closes the floating window first, and the join then
            // runs 300 ms later on the UI handler instead of immediately.
            RoomFloatHelper.Companion.getInstance().tryClose();
            isNeedCloseRoom = true;
        }
        if (isNeedCloseRoom) {
            UiHandler.INSTANCE.postDelayed(() -> joinRoomInternal(roomInfoStr, roomInfo, application, callback), 300L);
        } else {
            joinRoomInternal(roomInfoStr, roomInfo, application, callback);
        }
    }

    public void createRoomSession(String roomID) {
        LogUtils.INSTANCE.debug("roomID=" + roomID + ", mCurrentRoomID=" + currentRoomId);
        // Empty IDs and the room already current are skipped, so rejoining the current room keeps
        // its session; an existing session under the same ID is released before being replaced.
        if (!TextUtils.isEmpty(roomID) && !TextUtils.equals(roomID, currentRoomId)) {
            RoomSession olderSession = roomSessions.get(roomID);
            if (olderSession != null) {
                olderSession.release();
            }
            RoomSession roomSession = new RoomSession(roomID);
            roomSession.init();
            roomSessions.put(roomID, roomSession);
        }
    }

    public final void onLoginRoomError() {
        LogUtils.INSTANCE.debug("loginRoomError");
        // Error cleanup is a full logoutRoom with no completion callback.
        logoutRoom(null);
    }

    public final void onRoomJoined() {
        // After a join the data-ready flag is cleared and the record volume field set to 0, then
        // the current session is suspended.
        setDataReady(false);
        recordVolume = 0;
        withCurrentSession(RoomSession::suspend);
    }


    /**
     * 在当前房间的RoomSettings中执行操作
     */
    public void withRtcManager(ResultCallback<RoomSessionSettings> result) {
        // Delegates to the session's withSettings; nothing runs when no room is current.
        Optional.ofNullable(currentRoomId).map(roomSessions::get).ifPresent(session -> session.withSettings(result));
    }

    public void loginAccount(InitCallback callback) {
        String userId = UserData.Companion.getInstance().getUserIdString();
        LogUtils.INSTANCE.debug("userId=" + userId + ", isLoginSuccess=" + ZimManager.getInstance().isConnected());
        // Returns without calling the callback when there is no user ID or ZIM is already
        // connected, so callers get no result in those cases.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (ZimManager.getInstance().isConnected()) {
            return;
        }
        String name = UserData.Companion.getInstance().getNickName();
        // The RTC user is set with the same ID and nickname before the ZIM login starts.
        RtcManager.getInstance().setUser(userId, name);
        ZimManager.getInstance().login(userId, name, TokenManager.getInstance().getToken(), new InitCallback() {
            @Override
            public void onResult(int code) {
                if (null != callback) {
                    callback.onResult(code);
                }
            }
        });
    }

    /**
     * 在当前房间的SeatInviteManager中执行操作
     */
    public void withSessionStateManager(ResultCallback<SeatInviteManager> resultCallback) {
        // Passes the callback to the session's withGifts; withSeatInviteManager forwards here.
        Optional.ofNullable(currentRoomId).map(roomSessions::get).ifPresent(session -> session.withGifts(resultCallback));
    }

    public void withSeatInviteManager(ResultCallback<SeatInviteManager> resultCallback) {
        withSessionStateManager(resultCallback);
    }

    public void logoutRoom(EventBase callback) {
        LogUtils.INSTANCE.debug("logoutRoom");
        // The order matters: the logout calls and the room-scoped callback clearing all read
        // currentRoomId, so they run before the session is removed and the ID set to null. The
        // RTC/ZIM logout starts only when a current session exists.
        withRoomState(roomInfo -> logoutRoomFromRoomInfo(callback, roomInfo));
        clearDrawableCache();
        ZimManager.getInstance().getCallbackHub().clearRoom(currentRoomId);
        RtcManager.getInstance().getListener().clearRoom(currentRoomId);
        // The session is taken out of the map and then released.
        RoomSession roomSession = roomSessions.remove(currentRoomId);
        if (roomSession != null) {
            roomSession.release();
        }
        extraData = null;
        currentRoomId = null;
        currentShowId = null;
        // The init listener is dropped as well, so a later join needs a new registration.
        initStateListener = null;
    }


    /**
     * 在麦位管理类中执行操作
     */
    public void withSeatManager(ResultCallback<SeatManager> result) {
        Optional.ofNullable(currentRoomId).map(roomSessions::get).ifPresent(session -> session.withSeatManager(result));
    }

    public void logoutRoomWithCallback(String roomID, EventBase callback) {
        LogUtils.INSTANCE.debug("logoutRoom roomID=" + roomID);
        // Both states go back to -1 so tryCallLogoutCallback waits for results from the two calls
        // issued below.
        rtcLogoutState = -1;
        zimLogoutState = -1;
        // RTC and ZIM logouts run in parallel; each result is stored and the callback fires when
        // the second one arrives.
        RtcManager.getInstance().logoutRoom(new IZegoRoomLogoutCallback() {
            @Override
            public void onRoomLogoutResult(int i, JSONObject jsonObject) {
                rtcLogoutState = i;
                tryCallLogoutCallback(callback);
            }
        });
        ZimManager.getInstance().logoutRoom(roomID, new InitCallback() {
            @Override
            public void onResult(int code) {
                zimLogoutState = code;
                tryCallLogoutCallback(callback);
            }
        });
    }

    /**
     * 在当前房间的MicManager中执行操作
     */
    public void withMessageManager(ResultCallback<MicManager> result) {
        // Delegates to the session's withMicManager.
        Optional.ofNullable(currentRoomId).map(roomSessions::get).ifPresent(session -> session.withMicManager(result));
    }

    public void logoutAccount(InitCallback callback) {
        // Clears the RTC user and logs out of ZIM.
        RtcManager.getInstance().setUser(null, null);
        ZimManager.getInstance().logout();
    }

    /**
     * 在当前房间的RoomDialogController中执行操作
     */
    public void withMediaManager(ResultCallback<RoomDialogController> callback) {
        // Delegates to the session's withStats; withDialogController forwards here.
        Optional.ofNullable(currentRoomId).map(roomSessions::get).ifPresent(session -> session.withStats(callback));
    }

    public void withDialogController(ResultCallback<RoomDialogController> callback) {
        withMediaManager(callback);
    }

    public void notifyStreamAdded(long roomID, long streamID) {
        // The long roomID is compared as its decimal string, so 12345 matches currentRoomId
        // "12345"; events for other rooms, or when no room is current, are dropped.
        if (!TextUtils.equals(currentRoomId, "" + roomID)) {
            return;
        }
        if (roomStateListener != null) {
            roomStateListener.onUserAllowed(roomID, streamID);
        }
    }

    /**
     * 在房间实体管理实例中执行操作
     */
    public void withRoomState(ResultCallback<RoomHolder> resultCallback) {
        // Hands the session's RoomHolder to the callback through withRoomInfo.
        Optional.ofNullable(currentRoomId).map(roomSessions::get).ifPresent(session -> session.withRoomInfo(resultCallback));
    }

    public void notifyStreamRemoved(long roomID, long streamID) {
        // Same room filter as notifyStreamAdded; forwards to onManagerRevoked.
        if (!TextUtils.equals(currentRoomId, "" + roomID)) {
            return;
        }
        if (roomStateListener != null) {
            roomStateListener.onManagerRevoked(roomID, streamID);
        }
    }

    public void notifyStreamUpdated(long roomID, long streamID) {
        // Same room filter as notifyStreamAdded; forwards to onUserSilenced.
        if (!TextUtils.equals(currentRoomId, "" + roomID)) {
            return;
        }
        if (roomStateListener != null) {
            roomStateListener.onUserSilenced(roomID, streamID);
        }
    }

    public  void setMicOn(boolean micOn) {
        this.micOn = micOn;
    }

    /**
     * 在当前房间的RoomSeatSync中执行操作
     */
    public void withGiftManager(ResultCallback<RoomSeatSync> resultCallback) {
        // Delegates to the session's withEffects.
        Optional.ofNullable(currentRoomId).map(roomSessions::get).ifPresent(session -> session.withEffects(resultCallback));
    }

    public void setRoomReady(boolean ready) {
        this.roomReady = ready;
    }


    public void withCurrentSession(ResultCallback<RoomSession> callback) {
        // Nothing runs when no session is current or the callback is null.
        Optional.ofNullable(currentRoomId)
                .map(roomSessions::get)
                .ifPresent(session -> {
                    if (callback != null) {
                        callback.onResult(session);
                    }
                });
    }

    public  void setMuted(boolean mIsMuted) {
        this.muted = mIsMuted;
    }

    public  void notifyRoomRecover() {
        // Only forwarded while a room is current.
        if (TextUtils.isEmpty(currentRoomId)) return;
        if (null != roomStateListener) {
            roomStateListener.onLotteryHidden();
        }
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public RoomInitState getInitState() {
        return initState;
    }

    public void setRoomStateListener(RoomStateListener roomStateListener) {
        this.roomStateListener = roomStateListener;
    }

    /**
     * 在当前房间的RoomMemberManager中执行操作
     */
    public void withMemberManager(ResultCallback<RoomMemberManager> resultCallback) {
        Optional.ofNullable(currentRoomId).map(roomSessions::get).ifPresent(session -> session.withMemberManager(resultCallback));
    }

    public void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    public boolean isDataReady() {
        return dataReady;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public boolean isRoomReady() {
        return roomReady;
    }

    public boolean isRecovered() {
        return recovered;
    }

    public void refreshCurrentUserInfo() {
        String userId = UserData.Companion.getInstance().getUserIdString();
        // Refreshes the nickname in the local member entry and sends it in the seat attributes as
        // an onUpdateUserInfo update.
        RoomManager.getInstance().withUserManager(userManager -> refreshUserName(userId, userManager));
        RoomManager.getInstance().withSeatManager(seatManager -> refreshSeatUserName(userId, seatManager));
    }

    /**
     * 在房间成员实例管理类中执行
     */
    public void withUserManager(ResultCallback<RoomMemberManager> result) {
        Optional.ofNullable(currentRoomId).map(roomSessions::get).ifPresent(session -> session.withMemberManager(result));
    }

    public boolean isSelfRoomOwner() {
        return isRoomOwner(UserData.Companion.getInstance().getUserIdString());
    }

    public boolean isHost() {
        return isSelfRoomOwner();
    }

    public void cacheDrawable(String userId, Drawable drawable) {
        // Empty IDs and null drawables are ignored; a new drawable for the same ID replaces the
        // old reference.
        if (TextUtils.isEmpty(userId) || drawable == null) return;
        WeakReference<Drawable> weakReference = new WeakReference<>(drawable);
        drawableCache.put(userId, weakReference);
    }

    public boolean isSelfAdmin() {
        // True for the owner or a manager; the two checks never overlap, as isRoomManager excludes
        // the owner.
        return isSelfRoomOwner() || isSelfManager();
    }

    public boolean isRoomOwnerOrManager(String userId) {
        return isRoomOwner(userId) || isRoomManager(userId);

    }

    public void createAndJoinRoom(String roomId, Application context, CreateRoomCallback callback) {
        // Joins an existing room by ID; unlike joinRoomInternal it stores the room ID as the
        // holder token, does not register the local member and does not sync local user data.
        setInitState(RoomInitState.INITIALIZING);
        roomLoader.joinRoomById(roomId, context, new RoomCallback() {
            @Override
            public void onJoining(String roomID) {
                LogUtils.INSTANCE.debug("createAndJoinRoom loginRoomBeforeInit roomID=" + roomID);
                // The session is created and made current as soon as the joiner reports the ID, so
                // withRoomState in onSuccess reaches it.
                createRoomSession(roomID);
                setCurrentRoomId(roomID);
            }

            @Override
            public void onSuccess(RoomInfo roomInfo) {
                LogUtils.INSTANCE.debug("createAndJoinRoom loginRoomInitComplete roomInfoStr=" + roomInfo);
                withRoomState(holder -> applyRoomInfo(roomInfo, roomId, holder));
                setCurrentShowId(roomInfo.getShowId());
                onRoomJoined();
                setInitState(RoomInitState.INIT_COMPLETED);
            }

            @Override
            public void onError(String roomID) {
                // A non-null room ID triggers RoomApi.fetchEmptyModel before the error logout and
                // INIT_ERROR.
                Optional.ofNullable(roomID).ifPresent(s -> RoomApi.fetchEmptyModel(s, null));
                onLoginRoomError();
                setInitState(RoomInitState.INIT_ERROR);
            }

            private void applyRoomInfo(RoomInfo roomInfo, String roomId, RoomHolder holder) {
                holder.setRoomInfo(roomInfo);
                holder.setRoomToken(roomId);
            }

        }, callback);

    }

    public void setRecordVolume(int volume) {
        // Stores the value and applies it as the RTC capture volume.
        recordVolume = volume;
        RtcManager.getInstance().setCaptureVolume(volume);
    }

    private void logoutRoomFromRoomInfo(EventBase callback, RoomHolder roomInfo) {
        // Logs out of the room whose ID the holder reports.
        logoutRoomWithCallback(roomInfo.getRoomId(), callback);
    }


    public int getRecordVolume() {
        return recordVolume;
    }

    public void setChatMessages(List<ChatMsgData> messageData) {
        this.chatMessages = messageData;
    }

    public List<ChatMsgData> getChatMessages() {
        return chatMessages;
    }

    /**
     * 设置当前房间id
     *
     * @param currentRoomID 当前房间id
     */
    public void setCurrentRoomId(String currentRoomID) {
        this.currentRoomId = currentRoomID;
    }

    public String getCurrentRoomId() {
        // Returns "" instead of null when no room is current.
        return Optional.ofNullable(currentRoomId).orElse("");
    }

    /**
     * 设置当前的showid
     *
     * @param currentShowID 当前的showid
     */
    public void setCurrentShowId(String currentShowID) {
        this.currentShowId = currentShowID;
    }

    public String getCurrentShowId() {
        // Returns "" when the show ID is null or empty.
        return TextUtils.isEmpty(currentShowId) ? "" : currentShowId;
    }


    /**
     * 清除缓存的Drawable
     */
    public void clearDrawableCache() {
        drawableCache.clear();
    }

    public int getPlayVolume() {
        return playVolume;
    }

    public void setPlayVolume(int volume) {
        // Only stored; it is not passed to RtcManager here.
        playVolume = volume;
    }

    public final void joinRoomInternal(String roomInfoStr, RoomInfo roomInfo,
                                  Application context, RoomInfoCallback callback) {
        // Joins with the parsed RoomInfo while the raw JSON string becomes the holder's token.
        roomLoader.createAndJoinRoom(roomInfo, context, new RoomCallback() {
            @Override
            public void onJoining(String roomID) {
                createRoomSession(roomID);
                setCurrentRoomId(roomID);
            }

            @Override
            public void onSuccess(RoomInfo roomInfo) {
                setCurrentShowId(roomInfo.getShowId());
                withRoomState(holder -> applyRoomInfo(roomInfo, roomInfoStr, holder));
                RoomMemberManager userManager = getUserManager();
                if (userManager != null) {
                    // The local user is registered as host when they own the room; otherwise
                    // addMember receives shutFlag == 1 and the role from the room info.
                    if (isRoomOwner(UserData.Companion.getInstance().getUserIdString())) {
                        userManager.addSelfAsHost();
                    } else {
                        userManager.addMember(roomInfo.getShutFlag() == 1, roomInfo.getRole());
                    }
                }
                // Cleanup and INIT_COMPLETED come after member registration, so a listener
                // reacting to completion finds the local member already listed.
                onRoomJoined();
                setInitState(RoomInitState.INIT_COMPLETED);
            }

            @Override
            public void onError(String roomID) {
                // A non-null room ID triggers RoomApi.fetchStatus, then the error logout and
                // INIT_ERROR.
                Optional.ofNullable(roomID).ifPresent(s -> RoomApi.fetchStatus(s, null));
                onLoginRoomError();
                setInitState(RoomInitState.INIT_ERROR);
            }

            private void applyRoomInfo(RoomInfo roomInfo, String roomInfoStr, RoomHolder holder) {
                holder.setRoomInfo(roomInfo);
                holder.setRoomToken(roomInfoStr);
                // Local user sync runs after the holder has the room info, because it reads the
                // invisible state from it.
                syncLocalUserData();
            }
        }, callback);
    }

}
