/*
 * Keeps one room's mic seats in step with a key/value map of room attributes stored through ZIM,
 * so that every member sees the same seat layout. Local changes are cloned from the current seat,
 * serialized, and written by sendAttributesUpdate, which waits on RoomManager.withRoomState and
 * then calls ZimManager.setRoomAttributes. Remote changes arrive through roomListener and go into
 * parseAttributes. That method decodes each seat key, resets users who left the seats, and merges
 * the new seat state into the shared attributes model through updateSeat. Events reach this class
 * only between addRoomListener and removeRoomListener. The roomReady flag is false while the
 * connection is being re-established.
 */
package app.room2;

import static com.ixririo.yyds.room.model.RoomAttributes.SEAT_LIST;
import static com.ixririo.yyds.room.model.RoomAttributes.isBossPos;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixririo.yyds.core.Env;
import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.InviteExtendedData;
import com.ixririo.yyds.room.model.MsgExtendedData;
import com.ixririo.yyds.room.model.RoomAttributes;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.Seat;

import app.zim.ZimEventHandler;
import app.zim.ZimManager;

import app.room.RoomApi;

import app.util.NumberParser;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.ToastUtils;

import app.callback.InitCallback;
import bus.MessageBus;
import app.net.ApiCallback;
import room.enteranim.RoomErrorHandler;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMRoomAttributesQueriedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance per room id. Every seat read goes through attributes.getSeat(i), where i is a
 * position in SEAT_LIST, so SEAT_LIST.length bounds every scan.
 */
public class SeatManager {

    /**
     * Used for gift-value requests, the gift-value command message, the reconnect query and the
     * listener binding. Attribute writes take their room id from the RoomHolder passed to the
     * withRoomState callback instead.
     */
    public final String roomId;
    /**
     * The local mirror of the room's seats. updateSeat, setMicOnOff, setUserCanSpeak and
     * setSeatUserRole change its seat and user objects in place, so other code holding these seats
     * sees the changes.
     */
    public final RoomAttributes attributes = new RoomAttributes(this);

    /**
     * The three display flags start as true and change only through their setters. Two of them are
     * also set from remote attributes in parseAttributes.
     */
    public boolean canShowGiftValue = true;
    public boolean canShowGiftEffect = true;
    public boolean canShowBossSeat = true;

    /**
     * Built once in the constructor. It receives nothing until addRoomListener registers it with
     * the callback hub.
     */
    public final ZimEventHandler roomListener;
    /**
     * Cleared when a reconnect starts and set again when the re-query finishes, so callers can
     * tell whether the seat state may be stale.
     */
    public boolean roomReady = true;

    public SeatManager(String roomId) {
        this.roomId = roomId;
        // A new manager counts as ready; only a later CONNECTING state clears the flag.
        setRoomReady(true);
        roomListener = new ZimEventHandler(roomId, 1000) {
            @Override
            public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo updateInfo, String roomID) {
                // The base handler runs first, then the update is merged into the local seats.
                super.onRoomAttributesUpdated(zim, updateInfo, roomID);
                LogUtils.INSTANCE.info("onRoomAttributesUpdated--->");
                // This map can be null. parseAttributes returns at once in that case, so nothing
                // changes.
                HashMap<String, String> roomAttributes = updateInfo.roomAttributes;
                if (roomAttributes != null) {
                    Iterator<Map.Entry<String, String>> iterator = roomAttributes.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> next = iterator.next();
                    }
                }
                parseAttributes(roomAttributes);
            }

            @Override
            public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) {
                super.onRoomMemberLeft(zim, memberList, roomID);
                // A null or empty leave list has no users to look up.
                if (memberList == null || memberList.isEmpty()) {
                    return;
                }

                // For each user who left, every seat is checked by user id. A seat is freed only
                // when hasOtherSeatUsers(index) is true, meaning another seat still has a user or
                // the current user is the top user. For example, if the leaver sat alone at seat 2
                // and the current user is not the top user, seat 2 is left as it is.
                for (ZIMUserInfo userID : memberList) {
                    for(int index = 0; index < SEAT_LIST.length; index++){
                        Seat mSeat = attributes.getSeat(index);
                        RoomUserInfo mRoomUserInfo = mSeat.getUser();
                        // Empty seats and seats whose user has no id cannot match a leaving
                        // member.
                        if(mRoomUserInfo == null){
                            continue;
                        }

                        if(mRoomUserInfo.getId() == null){
                            continue;
                        }

                        if(mRoomUserInfo.getId().equals(userID.userID))
                        {
                            // downSeat writes a vacant or BOSSPOS seat for this index to the room
                            // attributes. The local seat changes only when that write comes back
                            // as an attribute update.
                            if (hasOtherSeatUsers(index)) downSeat(index, false);
                        }
                    }
                }
            }

            @Override
            public void onRoomStateChanged(ZIM zim, ZIMRoomState state, ZIMRoomEvent event, JSONObject extendedClauseInto, String roomID) {
                // State changes are ignored until RoomManager reports that initialization is
                // complete, so the first connection does not trigger a re-query.
                if (RoomManager.getInstance().getInitState() == RoomManager.RoomInitState.INIT_COMPLETED) {
                    // While reconnecting, the local seats may miss updates, so the manager is
                    // marked not ready.
                    if (state == ZIMRoomState.CONNECTING) {
                        setRoomReady(false);
                    } else if (state == ZIMRoomState.CONNECTED) {
                        // After reconnecting, all attributes are fetched again. On success they
                        // are wrapped as a SET update and handed to the callback hub's
                        // setRoomAttributes, so the full state is delivered as one update. The
                        // ready flag is set again for any result code, including errors.
                        ZimManager.getInstance().queryRoomAllAttributes(roomId, (roomID1, roomAttributes, errorInfo) -> {
                            LogUtils.INSTANCE.info("onRoomAttributesQueried : value = " + errorInfo.code.value());
                            if (errorInfo.code.value() == 0) {
                                ZIMRoomAttributesUpdateInfo roomAttributesUpdateInfo = new ZIMRoomAttributesUpdateInfo();
                                roomAttributesUpdateInfo.roomAttributes = roomAttributes;
                                roomAttributesUpdateInfo.action = ZIMRoomAttributesUpdateAction.SET;
                                ZimManager.getInstance().getCallbackHub().setRoomAttributes(ZimManager.getInstance().zim,roomAttributesUpdateInfo,roomId);
                            }
                            setRoomReady(true);
                        });
                    }
                }
            }
        };
    }

    public void addRoomListener() {
        // Must be called before remote seat changes, member departures or reconnects affect this
        // manager. The same handler object is passed to removeRoomListener later.
        ZimManager.getInstance().getCallbackHub().addEventHandler(roomListener);
    }

    // 是否显示庄位
    public boolean isCanShowBossSeat() {
        return canShowBossSeat;
    }

    /**
     * Entry point for a change made on this device; passing true also writes the new value to the
     * room attributes.
     */
    public void setCanShowBossSeatAll(boolean canShowBossSeat) {
        setCanShowBossSeat(canShowBossSeat, true);
    }

    public void setCanShowBossSeat(boolean canShowBossSeat, boolean triggerBySelf) {
        // The local flag is always updated. Only when triggerBySelf is true is the key
        // "show_boss_seat" written as "1" or "0". parseAttributes passes false so that a value
        // received from the room is not written back.
        this.canShowBossSeat = canShowBossSeat;
        if (triggerBySelf) {
            // 更新到房间属性
            HashMap<String,String> map = new HashMap<>();
            map.put("show_boss_seat", canShowBossSeat ? "1" : "0");
            sendAttributesUpdate("setCanShowBossSeat", map, false, true, null);
        }
    }

    // 是否显示礼物特效
    public boolean isCanShowGiftEffect() {
        return canShowGiftEffect;
    }

    public void setCanShowGiftEffect(boolean canShowGiftEffect, boolean triggerBySelf) {
        this.canShowGiftEffect = canShowGiftEffect;
    }

    // 是否显示礼物值
    public boolean isCanShowGiftValue() {
        return canShowGiftValue;
    }

    /**
     * Changes only the local flag. parseAttributes calls this so that a received value is not
     * pushed back to the room.
     */
    public void setShowGiftValue(boolean canShowGiftValue) {
        setCanShowGiftValue(canShowGiftValue, false);
    }

    public void setCanShowGiftValue(boolean canShowGiftValue, boolean triggerBySelf) {
        this.canShowGiftValue = canShowGiftValue;
        // Unlike the boss-seat flag, this pushes the whole serialized attribute map through
        // updateRoomAttributesFrom, not just one key. A failed push goes to RoomErrorHandler.
        if (triggerBySelf) {
            // 更新到房间属性
            updateRoomAttributesFrom("setCanShowGiftValueOfSeat");
        }
    }

    // 房间是否初始化完成
    public boolean isRoomReady() {
        return roomReady;
    }

    public void setRoomReady(boolean roomReady) {
        this.roomReady = roomReady;
    }

    public void removeRoomListener() {
        ZimManager.getInstance().getCallbackHub().removeEventHandler(roomListener);
    }

    // 初始化房主麦位
    public void initHostInfo() {
        // Sets up seat 0 for the current user with the HOST role. Profile fields come from
        // UserData, the mic is off and speaking is allowed. Only this seat's keys are sent, with
        // needAdd true. When the callback arrives, the seat is copied into local seat 0 as a self
        // update whatever the result code, and gift values are refreshed.
        LogUtils.INSTANCE.debug("initHostInfo");
        Seat hostSeat = new Seat();
        RoomUserInfo user = hostSeat.getUser();
        // The user field of a new Seat may be null, so a user object is created and attached
        // before it is filled in.
        if (user == null) {
            user = new RoomUserInfo();
            hostSeat.setUser(user);
        }
        user.setMicOn(false);
        user.setUserIcon(UserData.Companion.getInstance().getAvatar());
        user.setId(UserData.Companion.getInstance().getUserIdString());
        user.setName(UserData.Companion.getInstance().getNickName());
        user.setRole(RoomUserInfo.UserRole.HOST.role);
        user.setCanSpeak(true);
        user.setDressAvatar(UserData.Companion.getInstance().getInfoValueType1());
        user.setDressWaves(UserData.Companion.getInstance().getInfoValueType4());
        // Fixed at index 0 and marked OCCUPIED, so that other members see the host seated.
        hostSeat.setIdx(0);
        hostSeat.setStatus(Seat.SeatStatus.OCCUPIED.status);
        sendAttributesUpdate("initHostInfo", hostSeat.serializeMap(), true, true, new InitCallback() {
            @Override
            public void onResult(int ret) {
                updateSeat(hostSeat, attributes.getSeat(0), true, 0);
                syncSeatGiftValue();
            }
        });
    }

    /**
     * Merges a full or partial attribute map into local state. It reads the "info" author, decodes
     * the seat keys, applies the display flags, resets users who left the seats, updates each seat
     * that was sent, and then fetches profiles for the seated users.
     */
    public final void parseAttributes(HashMap<String, String> roomAttributes) {
        LogUtils.INSTANCE.debug("parseAttributes roomAttributes=" + roomAttributes);
        // Null can come from an update without attributes or from a failed query.
        if (roomAttributes == null) {
            return;
        }

        boolean selfUpdate = false;
        String info = roomAttributes.get("info");
        // If the info author is the current user, the whole map is ignored, because this device
        // already applied the change in its write callback. Past this point selfUpdate is always
        // false.
        if (!TextUtils.isEmpty(info)) {
            RoomAttributes.Info remoteInfo = JsonUtils.INSTANCE.fromJson(info, RoomAttributes.Info.class);
            if (remoteInfo != null) {
                // 是否是自己更新的房间属性变更
                selfUpdate = TextUtils.equals(remoteInfo.getAuthor(), UserData.Companion.getInstance().getUserIdString());
                if (selfUpdate) {
                    LogUtils.INSTANCE.debug("parseAttributes selfUpdate=" + selfUpdate);
                    return;
                }
                // 更新房间创建信息
                attributes.getInfo().setAuthor(remoteInfo.getAuthor());
            }
        }

        // 更新座位信息
        HashMap<Integer, Seat> newSeats = new HashMap<>();
        // Only keys present in the map produce entries, so a partial update that names seat 2
        // leaves newSeats holding index 2 only. Each entry holds whatever fromJson returns for
        // that key.
        for (int i = 0; i < SEAT_LIST.length; i++) {
            if (roomAttributes.containsKey(SEAT_LIST[i])) {
                Seat newSeat = JsonUtils.INSTANCE.fromJson(roomAttributes.get(SEAT_LIST[i]), Seat.class);
                newSeats.put(i, newSeat);
            }
        }

        // 更新收到礼物显示状态
        String show_gift_value = roomAttributes.get("show_gift_value");
        // The value "1" turns gift values on and any other non-empty value turns them off. A
        // missing or empty key leaves the flag unchanged.
        if (!TextUtils.isEmpty(show_gift_value)) {
            setShowGiftValue(TextUtils.equals(show_gift_value, "1"));
        }

        // 更新收到礼物展示效果
        String showGiftEffect = roomAttributes.get("show_gift_effect");
        if (!TextUtils.isEmpty(showGiftEffect)) {
            // 可以展示礼物效果
        }

        // Here a present but empty value counts as shown, as does "1". Any other value hides the
        // boss seat. The value false for triggerBySelf keeps it from being written back.
        if (roomAttributes.containsKey("show_boss_seat")) {
            String show_boss_seat = roomAttributes.get("show_boss_seat");
            setCanShowBossSeat(TextUtils.isEmpty(show_boss_seat) || TextUtils.equals(show_boss_seat, "1"), false);
        }

        // 清理老的
        resetStaleSeats(newSeats);

        // Collects the ids of users seated by this update, in seat order. When the list is empty,
        // no profile fetch is made.
        List<String> users = new ArrayList<>();

        // 更新新的座位状态
        LogUtils.INSTANCE.debug("parseAttributes selfUpdate=" + selfUpdate);
        for (int i = 0; i < SEAT_LIST.length; i++) {
            // Seats missing from the map are not touched here; resetStaleSeats has already dealt
            // with their users.
            if (newSeats.containsKey(i)) {
                Seat newSeat = newSeats.get(i);
                Seat oldSeat = attributes.getSeat(i);
                updateSeat(newSeat, oldSeat, selfUpdate, i);
                if (newSeat != null && newSeat.getUser() != null) {
                    users.add(newSeat.getUser().getId());
                }
            }
        }

        if (users.isEmpty()) {
            return;
        }
        RoomManager.getInstance().withUserManager(manager -> syncUserList(users, manager));
    }

    /**
     * Copies a remote seat into the local seat object. A null remote seat empties the local seat
     * and sets it to BOSSPOS or VACANT according to isBossPos(index). Otherwise status and idx are
     * copied, and the user is copied or replaced. The user manager is then updated through
     * syncSeatUser.
     */
    public final void updateSeat(Seat remoteSeat, Seat localSeat, boolean selfUpdate, int index) {
        LogUtils.INSTANCE.debug("updateSeat remoteSeat=" + remoteSeat + ", localSeat=" + localSeat + ", selfUpdate=" + selfUpdate + ", index=" + index);
        if (remoteSeat == null) {
            if (localSeat == null) {
                new Seat().setIdx(index);
            } else {
                localSeat.setUser(null);
                if (isBossPos(index)) {
                    localSeat.setStatus(Seat.SeatStatus.BOSSPOS.status);
                } else {
                    localSeat.setStatus(Seat.SeatStatus.VACANT.status);
                }
            }
            return;
        }
        if (localSeat == null) {
            new Seat().setIdx(index);
            return;
        }

        LogUtils.INSTANCE.debug("updateSeat index=" + remoteSeat.getIdx() + ", remoteUser=" + remoteSeat.getUser() + ", localUser=" + localSeat.getUser());

        if (RoomManager.getInstance().isSelfRoomOwner()) {
            TextUtils.equals(UserData.Companion.getInstance().getUserIdString(), attributes.getInfo().getAuthor());
        }

        // Idx is taken from the remote seat, not from the index argument, so the local seat ends
        // up with whatever index the remote copy carries.
        localSeat.setStatus(remoteSeat.getStatus());
        localSeat.setIdx(remoteSeat.getIdx());
        RoomUserInfo oldUser = localSeat.getUser();
        RoomUserInfo newUser = remoteSeat.getUser();
        // When both users exist, the remote fields are copied into the existing local user object,
        // so references to it held elsewhere stay valid. Otherwise the reference is replaced,
        // which also clears it when the remote seat is empty.
        if (oldUser != null && newUser != null) {
            localSeat.getUser().copy(remoteSeat.getUser());
        } else {
            localSeat.setUser(newUser);
        }

        if (remoteSeat.getUser() != null && !TextUtils.isEmpty(remoteSeat.getUser().getId())) {
            // 非本人更新，或远端座位不是本人时需要同步
            if (!selfUpdate || !remoteSeat.isSelf()) {
                RoomManager.getInstance().withUserManager(mRoomUserManager -> {
                    // 同步修改信息给本地

                    syncSeatUser(remoteSeat, mRoomUserManager);

                });
            }
        }
    }

    /**
     * The from argument is used only for logging. needAdd and isUpdateOwner are passed unchanged
     * to ZimManager.setRoomAttributes once RoomManager supplies the room state. The callback may
     * be null.
     */
    public void sendAttributesUpdate(String from, HashMap<String, String> attributes, boolean needAdd, boolean isUpdateOwner, InitCallback callback) {
        LogUtils.INSTANCE.debug("updateRoomAttributes start from=" + from + ", isUpdateOwner=" + isUpdateOwner + ", isDeleteAfterOwnerLeft=" + needAdd);
        RoomManager.getInstance().withRoomState((roomState) -> pushAttributesUpdate(attributes, needAdd, isUpdateOwner,callback, roomState));
    }

    /**
     * Pushes the full serialized attribute map. Any non-zero result is handled by
     * RoomErrorHandler.handleError, and nothing is retried here.
     */
    public void updateRoomAttributesFrom(String from) {
        LogUtils.INSTANCE.debug("updateRoomAttributes start from=" + from);
        pushRoomAttributes(new InitCallback() {
            @Override
            public void onResult(int ret) {
                if (ret != 0) {
                    RoomErrorHandler.handleError();
                }
            }
        });
    }

    public void pushRoomAttributes(InitCallback callback) {
        LogUtils.INSTANCE.debug("pushRoomAttributes");
        // Writes every attribute from attributes.getSerializeMap(true), not a single seat, once
        // the room state is available.
        RoomManager.getInstance().withRoomState((roomState) -> sendRoomAttributes(callback, roomState));
    }

    /**
     * The error code is checked before parsing, so a failed query leaves local seats as they are.
     * The callback still receives the raw code, with 0 meaning success.
     */
    public void firstQueryRoomAllAttributes(String roomId, InitCallback callback) {
        LogUtils.INSTANCE.debug("firstQueryRoomAllAttributes roomID=" + roomId);
        ZimManager.getInstance().queryRoomAllAttributes(roomId, new ZIMRoomAttributesQueriedCallback() {
            @Override
            public void onRoomAttributesQueried(String roomID, HashMap<String, String> roomAttributes, ZIMError errorInfo) {
                if (errorInfo.code.value() == 0) {
                    parseAttributes(roomAttributes);
                }
                if (callback != null) {
                    callback.onResult(errorInfo.code.value());
                }
            }
        });
    }

    /**
     * Behaves the same as firstQueryRoomAllAttributes apart from the extra log line.
     */
    public void queryRoomAllAttributes(String roomId, InitCallback callback) {
        LogUtils.INSTANCE.debug("queryRoomAllAttributes roomID=" + roomId);
        ZimManager.getInstance().queryRoomAllAttributes(roomId, new ZIMRoomAttributesQueriedCallback() {
            @Override
            public void onRoomAttributesQueried(String roomID, HashMap<String, String> roomAttributes, ZIMError errorInfo) {
                LogUtils.INSTANCE.info("onRoomAttributesQueried-->");
                if (errorInfo.code.value() == 0) {
                    parseAttributes(roomAttributes);
                }
                if (callback != null) {
                    callback.onResult(errorInfo.code.value());
                }
            }
        });
    }

    /**
     * Writes only the given keys, for the room id held by roomHolder, and forwards the result code
     * to the caller's callback if there is one.
     */
    private void pushAttributesUpdate(HashMap roomAttributes, boolean needAdd, boolean isUpdateOwner, InitCallback callback, RoomHolder roomHolder) {
        ZimManager.getInstance().setRoomAttributes(roomAttributes, roomHolder.getRoomId(), needAdd, isUpdateOwner, new InitCallback() {
            @Override
            public void onResult(int result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * Sends the whole serialized model through setRoomAttributesDefault, which takes no needAdd or
     * isUpdateOwner flags.
     */
    private void sendRoomAttributes(InitCallback callback, RoomHolder roomHolder) {
        ZimManager.getInstance().setRoomAttributesDefault(attributes.getSerializeMap(true), roomHolder.getRoomId(), new InitCallback() {
            @Override
            public void onResult(int ret) {
                if (callback != null) {
                    callback.onResult(ret);
                }
            }
        });
    }

    public RoomAttributes getRoomAttributes() {
        return attributes;
    }

    public Seat getHostSeat() {
        return attributes.getHostSeat();
    }

    // 查找用户所在的麦位
    public Seat findSeatByUserId(String userId) {
        // A null id can match no seat. Otherwise the lowest-index seat whose user id equals userId
        // is returned.
        if (userId == null) {
            return null;
        }

        for (int i = 0; i < SEAT_LIST.length; i++) {
            Seat seat = attributes.getSeat(i);
            if (seat != null && seat.getUser() != null && userId.equals(seat.getUser().getId())) {
                return seat;
            }
        }
        return null;
    }

    public boolean isSeatOccupied(int index) {
        // -1 is the "no seat" index. The loop returns true only when i equals index, so any index
        // outside 0 to SEAT_LIST.length - 1 also gives false. Only OCCUPIED counts; INVITING and
        // BOSSPOS seats are not occupied here.
        if (index == -1) {
            return false;
        }

        for (int i = 0; i < SEAT_LIST.length; i++) {
            Seat seat = attributes.getSeat(i);
            if (i == index && seat != null && seat.getStatus() == Seat.SeatStatus.OCCUPIED.status) {
                return true;
            }
        }
        return false;
    }

    public boolean isSeatClosed(int index) {
        // Same bounds handling as isSeatOccupied, but it tests for the CLOSED status.
        if (index == -1) {
            return false;
        }

        for (int i = 0; i < SEAT_LIST.length; i++) {
            Seat seat = attributes.getSeat(i);
            if (i == index && seat != null && seat.getStatus() == Seat.SeatStatus.CLOSED.status) {
                return true;
            }
        }
        return false;
    }

    public Seat getEmptySeat() {
        return attributes.getEmptySeat();
    }

    // 关闭麦位
    public void closeSeat(int seatIndex) {
        LogUtils.INSTANCE.info("closeSeat:" + seatIndex);
        // The seat is cloned so the local seat stays unchanged until the write comes back as an
        // attribute update.
        Seat seat = attributes.getSeat(seatIndex).clone();
        if (seat.getStatus() == Seat.SeatStatus.CLOSED.status) {
            return;
        }
        // A seat with a user in it cannot be locked; the user sees a toast and nothing is sent.
        if (seat.getStatus() == Seat.SeatStatus.OCCUPIED.status) {
            ToastUtils.show(Env.Companion.getLazyInstance().getApplication(), "锁麦失败");
            return;
        }
        seat.setStatus(Seat.SeatStatus.CLOSED.status);
        seat.setUser(null);
        sendAttributesUpdate("closeSeat", seat.serializeMap(), false, true, null);
    }

    // 打开麦位
    public void openSeat(int seatIndex) {
        LogUtils.INSTANCE.info("openSeat:" + seatIndex);
        // The current status is not checked, so opening also empties an occupied seat. The seat
        // becomes BOSSPOS or VACANT according to its index.
        Seat seat = attributes.getSeat(seatIndex).clone();
        seat.setUser(null);
        if (isBossPos(seatIndex)) {
            seat.setStatus(Seat.SeatStatus.BOSSPOS.status);
        } else {
            seat.setStatus(Seat.SeatStatus.VACANT.status);
        }
        sendAttributesUpdate("openSeat", seat.serializeMap(), false, true, null);
    }

    // 根据邀请信息上麦
    public void upSeatFromInvite(InviteExtendedData extendedData, boolean isInvitee) {
        if (extendedData == null) {
            return;
        }

        int seatIndex = extendedData.seatIndex;
        // The seat goes to the invitee when isInvitee is true and to the inviter otherwise. The
        // matching name, avatar and dress fields are picked the same way in inviteUpSeat.
        String userID = isInvitee ? extendedData.inviteeID : extendedData.inviterID;
        int preSeatIndex = extendedData.preSeatIndex;

        LogUtils.INSTANCE.info("upSeat:  seatIndex = " + seatIndex + ": userID = " + userID + ", preSeatIndex=" + preSeatIndex);
        LogUtils.INSTANCE.info("upSeat:  InviteExtendedData = " + extendedData);

        Seat toSeat = attributes.getSeat(seatIndex).clone();
        // A closed or already occupied target seat makes the invite a no-op on this device.
        if (toSeat.getStatus() == Seat.SeatStatus.CLOSED.status) {
            return;
        }

        if (toSeat.getStatus() == Seat.SeatStatus.OCCUPIED.status) {
            return;
        }

        // The remaining work waits for RoomManager to supply the member manager.
        RoomManager.getInstance().withUserManager(mRoomUserManager -> inviteUpSeat(preSeatIndex, userID, isInvitee, extendedData, toSeat, seatIndex, mRoomUserManager));
    }

    private void inviteUpSeat(int preSeatIndex, String userID, boolean isInvitee, InviteExtendedData extendedData, Seat toSeat, int seatIndex, RoomMemberManager mRoomUserManager) {
        Seat preSeat = null;
        // -1 means the user holds no seat to leave. A vacated boss position goes back to BOSSPOS.
        if (preSeatIndex != -1) { // 需要下麦
            // The seat being left is emptied on a clone and written in the same update as the
            // target seat, so both changes reach the room together.
            preSeat = attributes.getSeat(preSeatIndex).clone();
            preSeat.setUser(null);
            preSeat.setStatus((isBossPos(preSeatIndex) ? Seat.SeatStatus.BOSSPOS : Seat.SeatStatus.VACANT).status);
        }

        // 用户已在其他麦位上
        Seat userSeat = findSeatByUserId(userID);
        // Stops when the user already sits somewhere other than the seat being left. For example,
        // with the user at seat 3, preSeatIndex -1 aborts because 3 is not -1, while preSeatIndex
        // 3 goes on as a move.
        if (userSeat != null && userSeat.getIdx() != preSeatIndex) {
            return;
        }

        RoomUserInfo newUser = null;
        // Starts from the member manager's record when one exists, or a new user with only the id.
        // The invite's non-empty profile fields then overwrite the matching fields.
        if (isInvitee) {
            newUser = RoomManager.getInstance().getUserManager().getUser(extendedData.inviteeID);
            if (newUser == null) {
                newUser = new RoomUserInfo();
                newUser.setId(extendedData.inviteeID);
            }
            if (!TextUtils.isEmpty(extendedData.inviteeName)) {
                newUser.setName(extendedData.inviteeName);
            }
            if (!TextUtils.isEmpty(extendedData.inviteeAvatar)) {
                newUser.setUserIcon(extendedData.inviteeAvatar);
            }
            if (!TextUtils.isEmpty(extendedData.inviteeDressAvatar)) {
                newUser.setDressAvatar(extendedData.inviteeDressAvatar);
            }
            if (!TextUtils.isEmpty(extendedData.inviteeDressWaves)) {
                newUser.setDressWaves(extendedData.inviteeDressWaves);
            }
        } else {
            newUser = RoomManager.getInstance().getUserManager().getUser(extendedData.inviterID);
            if (newUser == null) {
                newUser = new RoomUserInfo();
                newUser.setId(extendedData.inviterID);
            }
            if (!TextUtils.isEmpty(extendedData.inviterName)) {
                newUser.setName(extendedData.inviterName);
            }
            if (!TextUtils.isEmpty(extendedData.inviterAvatar)) {
                newUser.setUserIcon(extendedData.inviterAvatar);
            }
            if (!TextUtils.isEmpty(extendedData.inviterDressAvatar)) {
                newUser.setDressAvatar(extendedData.inviterDressAvatar);
            }
            if (!TextUtils.isEmpty(extendedData.inviterDressWaves)) {
                newUser.setDressWaves(extendedData.inviterDressWaves);
            }
        }

        RoomUserInfo user = newUser;
        // elapsedRealtime is the time since boot, so the stamp survives wall-clock changes but is
        // only comparable on this device.
        user.setInviteTime(SystemClock.elapsedRealtime());
        toSeat.setStatus(Seat.SeatStatus.OCCUPIED.status);
        toSeat.setUser(user);

        // The left seat's keys go in first and the target seat's keys last. If both serialize the
        // same key, the target seat's value wins.
        HashMap<String, String> merged = new HashMap<>();
        if (preSeat != null) {
            HashMap<String, String> seatMap = preSeat.serializeMap();
            if (seatMap != null && !seatMap.isEmpty()) {
                merged.putAll(seatMap);
            }
        }
        HashMap<String, String> seatMap = toSeat.serializeMap();
        if (seatMap != null && !seatMap.isEmpty()) {
            merged.putAll(seatMap);
        }

        Seat finalPreSeat = preSeat;
        sendAttributesUpdate("upSeat", merged, true, true, new InitCallback() {
            @Override
            public void onResult(int ret) {
                // Local seats are updated only on a zero result and marked as self updates, so a
                // failed write leaves them untouched.
                if (ret == 0) {
                    if (finalPreSeat != null) {
                        updateSeat(finalPreSeat, attributes.getSeat(preSeatIndex), true, preSeatIndex);
                    }
                    updateSeat(toSeat, attributes.getSeat(seatIndex), true, seatIndex);
                    syncSeatGiftValue();
                }
            }
        });
        // Runs as soon as the write is sent, before its result is known, so the speaking status
        // changes even if the write later fails.
        mRoomUserManager.onSpeakingChanged(user.getId(), RoomUserInfo.Status.OCCUPIED.status);
    }

    // 邀请上麦的麦位（仅记录日志）
    public void markSeatInviting(int seatIndex, String userID) {
        LogUtils.INSTANCE.info("invitingSeat:  position = " + seatIndex + ": userID = " + userID);
        attributes.getSeat(seatIndex).getStatus();
        int closedStatus = Seat.SeatStatus.CLOSED.status;
    }

    // 申请上麦
    public void upSeatDirect(int seatIndex, String userID) {
        // -1 tells requestUpSeat that the user has no seat to leave.
        requestUpSeat(-1, seatIndex, userID);
    }

    // 管理员申请上麦
    public void upSeatWithPrevious(int preSeatIndex, int seatIndex, String userID) {
        requestUpSeat(preSeatIndex, seatIndex, userID);
    }

    /**
     * Rejects negative targets, then occupied or closed targets, checked through the seat manager
     * held by RoomManager. Each failure shows a toast. The seat change itself runs once
     * RoomManager supplies the member manager.
     */
    public final void requestUpSeat(int preSeatIndex, int seatIndex, String userID) {
        if (seatIndex < 0) {
            return;
        }
        LogUtils.INSTANCE.debug("innerManagerUpSeat preSeatIndex=" + preSeatIndex + ", seatIndex=" + seatIndex + ", userId=" + userID);
        if (RoomManager.getInstance().getSeatManager().isSeatOccupied(seatIndex)) {
            LogUtils.INSTANCE.debug("innerManagerUpSeat 上麦申请失败原因：麦位已被占用");
            ToastUtils.show(Env.Companion.getLazyInstance().getApplication(), "上麦失败，麦位已被占用");
            return;
        }

        if (RoomManager.getInstance().getSeatManager().isSeatClosed(seatIndex)) {
            LogUtils.INSTANCE.debug("innerManagerUpSeat 上麦申请失败原因：麦位已被锁麦");
            ToastUtils.show(Env.Companion.getLazyInstance().getApplication(), "上麦失败，麦位已被锁麦");
            return;
        }
        RoomManager.getInstance().withUserManager(manager -> innerManagerUpSeat(userID, preSeatIndex, seatIndex, manager));
    }

    // 管理员直接上麦逻辑
    private void innerManagerUpSeat(String userID, int preSeatIndex, int seatIndex, RoomMemberManager mRoomUserManager) {
        // The user must be known to the member manager and hold the MANAGER role when this runs. A
        // role removed in the meantime gets a toast.
        RoomUserInfo targetInfo = mRoomUserManager.getUser(userID);
        if (targetInfo == null) {
            return;
        }
        if (targetInfo.getRole() != RoomUserInfo.UserRole.MANAGER.role) {
            LogUtils.INSTANCE.debug("innerManagerUpSeat 当前用户非管理员");
            ToastUtils.show(Env.Companion.getLazyInstance().getApplication(), "上麦失败，管理员权限被移除");
            return;
        }
        Seat preSeat = null;
        // 有前一个目标座位, 先下麦
        if (preSeatIndex != -1) {
            // The previous seat is emptied on a clone and goes out in the same write as the new
            // seat, so the user moves in one step.
            preSeat = attributes.getSeat(preSeatIndex).clone();
            preSeat.setUser(null);
            if (isBossPos(preSeatIndex)) {
                preSeat.setStatus(Seat.SeatStatus.BOSSPOS.status);
            } else {
                preSeat.setStatus(Seat.SeatStatus.VACANT.status);
            }
        }

        Seat lastSeat = attributes.getSeat(seatIndex);
        Seat clone = lastSeat.clone();
        clone.setStatus(Seat.SeatStatus.OCCUPIED.status);
        // A clone is used, so the member manager's record keeps its own invite time and role.
        RoomUserInfo user = cloneUserForInvite(targetInfo, seatIndex);
        user.setRole(RoomUserInfo.UserRole.MANAGER.role);
        clone.setUser(user);

        HashMap<String, String> groupAdded = new HashMap<>();

        if (preSeat != null) {
            groupAdded.putAll(preSeat.serializeMap());
        }

        groupAdded.putAll(clone.serializeMap());

        Seat finalPreSeat = preSeat;
        sendAttributesUpdate("innerManagerUpSeat", groupAdded, true, true, new InitCallback() {
            @Override
            public void onResult(int ret) {
                // As in inviteUpSeat, local seats change only after a zero result, followed by a
                // gift-value refresh.
                if (ret == 0) {
                    if (finalPreSeat != null) {
                        updateSeat(finalPreSeat, attributes.getSeat(preSeatIndex), true, preSeatIndex);
                    }
                    updateSeat(clone, attributes.getSeat(seatIndex), true, seatIndex);
                    syncSeatGiftValue();
                }
            }
        });
    }


    // 更新麦位所有用户的礼物值
    public void syncSeatGiftValue() {
        // Asks RoomApi for the gift values of everyone seated, then sends an id to value map to
        // the room as "cmd_syncgiftvalue". It also posts the same data on the local
        // "localSyncGiftValue" channel, so this device and the others get the same values.
        LogUtils.INSTANCE.debug("syncSeatGiftValue");
        List<RoomUserInfo> list = attributes.getSeatUserList();
        if (list == null) {
            return;
        }

        List<Long> userIds = new ArrayList<>();
        for (RoomUserInfo userInfo : list) {
            // User ids are strings on the seats but are sent as numbers, converted by
            // NumberParser.parseUserId.
            userIds.add(NumberParser.INSTANCE.parseUserId(userInfo.getId()));
        }

        RoomApi.getUserGiftValues(roomId, userIds, new ApiCallback<List<RoomUserInfo>>() {
            @Override
            public void onSuccess(List<RoomUserInfo> result) {
                // A null or empty reply sends nothing, and the error callback does nothing, so the
                // values shown stay as they were.
                if (result == null || result.isEmpty()) {
                    return;
                }

                Map<String, Integer> giftValues = new HashMap<>();
                for (RoomUserInfo userInfo : result) {
                    giftValues.put(userInfo.getId(), userInfo.getGiftValue());
                }

                // The current user is named as the sender of the gift-value message.
                MsgExtendedData extendedData = new MsgExtendedData(UserData.Companion.getInstance().getUserIdString(), null);
                extendedData.setMicGiftValue(giftValues);

                // 同步給其他用戶
                LogUtils.INSTANCE.debug("syncSeatGiftValue value=" + extendedData.toJson());
                ZimManager.getInstance().sendRoomCmdMessage("cmd_syncgiftvalue",extendedData.toJson(),roomId,null);
                MessageBus.getInstance().with("localSyncGiftValue", MsgExtendedData.class).postValue(extendedData);
            }

            @Override
            public void onError(int code, @Nullable String message) {

            }
        });
    }

    /**
     * Returns true when a seated user should stay seated after an update, and false when
     * resetStaleSeats should reset them. Users with no old seat, no user or no id always give
     * false.
     */
    public final boolean hasUserSeatConflict(HashMap<Integer, Seat> newSeats, Seat oldSeat) {
        if (oldSeat != null && oldSeat.getUser() != null && oldSeat.getUser().getId() != null) {
            // 原麦位在新座位列表中缺失时，仍视为在麦
            if ((oldSeat.getStatus() == Seat.SeatStatus.OCCUPIED.status || oldSeat.getStatus() == Seat.SeatStatus.INVITING.status)
                    && newSeats.get(oldSeat.getIdx()) == null) {
                return true;
            }

            // 轮询所有麦位，判断该用户是否已经在麦上
            for (int i = 0; i < SEAT_LIST.length; i++) {
                Seat newSeat = newSeats.get(i);
                if (newSeat == null || newSeat.getUser() == null) {
                    continue;
                }

                if (oldSeat.getUser().getId().equals(newSeat.getUser().getId())
                        && (newSeat.getStatus() == Seat.SeatStatus.OCCUPIED.status || newSeat.getStatus() == Seat.SeatStatus.INVITING.status)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 除 targetIndex 外是否还有麦上用户，或本人是否为 topUser
     */
    public final boolean hasOtherSeatUsers(int targetIndex) {
        try {
            List<Seat> seatList = attributes.getSeatList(true);
            if (seatList == null) {
                return false;
            }

            // 判断是否还有其他用户在麦上
            for (int i = 0; i < seatList.size(); i++) {
                if (i == targetIndex) {
                    continue;
                }

                Seat seat = seatList.get(i);
                if (seat.getUser() != null) {
                    return true;
                }
            }

            // 判断本人是否为 topUser
            RoomUserInfo topUser = RoomManager.getInstance().getUserManager().getTopUser();
            if (topUser != null && TextUtils.equals(UserData.Companion.getInstance().getUserIdString(), topUser.getId())) {
                return true;
            }

            return false;
        } catch (Exception e) {
            LogUtils.INSTANCE.logThrowable(e);
        }

        return false;
    }

    // 下麦
    public void downSeat(int seatIndex, boolean updateGiftValue) {
        LogUtils.INSTANCE.info("downSeat:  seatIndex = " + seatIndex);
        // Changes a clone, so the local seat changes only when the write comes back. A closed seat
        // stays closed, and nothing is sent for it.
        Seat seat = attributes.getSeat(seatIndex).clone();
        if (seat.getStatus() == Seat.SeatStatus.CLOSED.status) {
            return;
        }

        seat.setUser(null);
        // The boss check uses the clone's stored idx rather than seatIndex. The seat becomes
        // BOSSPOS or VACANT and only its keys are written.
        if (isBossPos(seat.getIdx())) {
            seat.setStatus(Seat.SeatStatus.BOSSPOS.status);
        } else {
            seat.setStatus(Seat.SeatStatus.VACANT.status);
        }
        sendAttributesUpdate("downSeat", seat.serializeMap(), false, true, null);
    }

    // 设置是否可以说话
    public void setUserCanSpeak(String userId, boolean isTheUserInBanListNow) {
        // Changes only the local seat user; nothing is written to the room. Only the first user
        // with a matching id is updated, and a user in the ban list is not allowed to speak.
        List<RoomUserInfo> seatUserList = attributes.getSeatUserList();
        if (seatUserList == null || seatUserList.isEmpty()) {
            return;
        }

        for (RoomUserInfo userInfo : seatUserList) {
            if (TextUtils.equals(userInfo.getId(), userId)) {
                userInfo.setCanSpeak(!isTheUserInBanListNow);
                break;
            }
        }
    }

    // 设置是否是管理员
    public void setSeatUserRole(String userId, boolean asManager) {
        // Local only. False sets the AUDIENCE role, not the user's earlier role.
        List<RoomUserInfo> seatUserList = attributes.getSeatUserList();
        if (seatUserList == null || seatUserList.isEmpty()) {
            return;
        }

        for (RoomUserInfo userInfo : seatUserList) {
            if (TextUtils.equals(userInfo.getId(), userId)) {
                userInfo.setRole((asManager ? RoomUserInfo.UserRole.MANAGER : RoomUserInfo.UserRole.AUDIENCE).role);
                break;
            }
        }
    }

    // 设置麦上用户麦克风状态
    public void setMicOnOff(String userId, boolean open) {
        // An empty id is ignored. There is no break in the loop, so every seat holding this user
        // has its mic flag set.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        LogUtils.INSTANCE.info("setMicOnOff:  userID = " + userId + ": open = " + open);
        for (int i = 0; i < SEAT_LIST.length; i++) {
            Seat seat = attributes.getSeat(i);
            if (seat != null && seat.getUser() != null && userId.equals(seat.getUser().getId())) {
                seat.getUser().setMicOn(open);
            }
        }
    }

    // 清除礼物的值
    public void clearGiftValues() {
        // Sets the gift value to zero on every seat in getSeatList(true) and on each seated user,
        // changing the local objects in place.
        List<Seat> seatList = attributes.getSeatList(true);
        if (seatList == null) {
            return;
        }

        HashMap<String, String> seatChanges = new HashMap<>();
        for (int i = 0; i < seatList.size(); i++) {
            Seat seat = seatList.get(i);
            seat.setGiftValue(0);
            if (seat.getUser() != null) {
                seat.getUser().setGiftValue(0);
                seatChanges.putAll(seat.serializeMap());
            }
        }
    }

    /**
     * Returns a clone with a fresh invite time, leaving the original record unchanged.
     */
    public final RoomUserInfo cloneUserForInvite(RoomUserInfo userInfo, int seatIndex) {
        RoomUserInfo newUser = userInfo.clone();
        newUser.setInviteTime(SystemClock.elapsedRealtime());
        return newUser;
    }

    /**
     * The seat's user must not be null; updateSeat checks this before calling. A missing member
     * record is created with the id and name and registered. The icon, role and speaking flag are
     * always overwritten, but an existing name is kept. Then the seat status is passed on as the
     * user's speaking state.
     */
    public static void syncSeatUser(Seat remoteSeat, RoomMemberManager mRoomUserManager) {
        // 更新用户头像等
        RoomUserInfo user = remoteSeat.getUser();
        RoomUserInfo seatSync = mRoomUserManager.getUser(user.getId());
        if (seatSync == null) {
            seatSync = new RoomUserInfo();
            seatSync.setId(user.getId());
            seatSync.setName(user.getName());
            mRoomUserManager.putUser(user.getId(), seatSync);
        }
        seatSync.setUserIcon(user.getUserIcon());
        seatSync.setRole(user.getRole());
        seatSync.setCanSpeak(user.isCanSpeak());

        mRoomUserManager.onSpeakingChanged(user.getId(), remoteSeat.getStatus());
    }

    /**
     * Hands the ids to the member manager for a profile fetch.
     */
    public static void syncUserList(List<String> users, RoomMemberManager mRoomUserManager) {
        mRoomUserManager.fetchUserInfo(users);
    }

    public static void clearSeatUser(Seat resetSeat, SeatInviteManager mInviteManager) {
        // Drops any apply record kept for this seat index.
        mInviteManager.removeApplyRecord(resetSeat.getIdx());
    }

    public static void setSeatUser(Seat mCurSeat, SeatInviteManager mInviteManager) {
        // The seat must still have a user, because its id selects which invite to remove.
        mInviteManager.removeInviteBySeat(mCurSeat.getIdx(), mCurSeat.getUser().getId());
    }

    /**
     * Clears one departed seat user from the session state. The user's invite time is reset and
     * the member manager is told the user is VACANT. If the user is the current user, the apply
     * record for the seat is removed. If the current user owns the room, the pending invite for
     * this seat and user is dropped.
     */
    private void resetSeatUser(Seat resetSeat, RoomMemberManager mRoomUserManager) {
        // The user is looked up by the id on the seat. A member that is not found is not created
        // here; the speaking change is still reported.
        RoomUserInfo user = mRoomUserManager.getUser(resetSeat.getUser().getId());
        if (user != null) {
            LogUtils.INSTANCE.info("resetHistoryUserInfo:  seat = " + resetSeat.getIdx() + ": userID = " + user.getId());
            user.setInviteTime(0L);
        }
        mRoomUserManager.onSpeakingChanged(resetSeat.getUser().getId(), RoomUserInfo.Status.VACANT.status);
        if (TextUtils.equals(UserData.Companion.getInstance().getUserIdString(), resetSeat.getUser().getId())) {
            RoomManager.getInstance().withSessionStateManager(mInviteManager -> clearSeatUser(resetSeat,mInviteManager));

            if (resetSeat.getStatus() == Seat.SeatStatus.OCCUPIED.status) {
                TextUtils.equals(UserData.Companion.getInstance().getUserIdString(), attributes.getInfo().getAuthor());
            }
        }

        if (RoomManager.getInstance().isSelfRoomOwner()) {
            RoomManager.getInstance().withSessionStateManager(mInviteManager -> setSeatUser(resetSeat,mInviteManager));
        }
    }

    /**
     * Checks every local seat whose user has an id against the incoming seats. Users that
     * hasUserSeatConflict does not keep are reset through resetSeatUser. The local seat objects
     * are left as they are; updateSeat or a later update empties them.
     */
    public final void resetStaleSeats(HashMap<Integer, Seat> newSeats) {
        // 重置不在新座位列表中的麦上用户
        for (int i = 0; i < SEAT_LIST.length; i++) {
            Seat resetSeat = attributes.getSeat(i);
            if (resetSeat.getUser() != null && resetSeat.getUser().getId() != null) {
                if (hasUserSeatConflict(newSeats, resetSeat)) {
                    continue;
                }
                RoomManager.getInstance().withUserManager(manager -> resetSeatUser(resetSeat,manager));
            }
        }
    }

    // 获取座位信息
    public Seat getSeatByIndex(int index) {
        // Returns the live seat object, not a clone, so changes the caller makes affect the shared
        // model directly.
        return attributes.getSeat(index);
    }

}
