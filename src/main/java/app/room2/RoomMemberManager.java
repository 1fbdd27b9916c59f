/*
 * Keeps an in-memory map from user ID to RoomUserInfo for one room and answers role, mic and
 * speaking queries from it. Entries come from ZIM member-join events, from the current user's own
 * data via addSelfAsHost or addMember, and from updateUsers or putUser. Member-leave events remove
 * them. fetchUserInfo and syncRoomUsers fill in avatars and extended data asynchronously through
 * ZimManager, then fire the callback hub's members-updated notification. Join and leave events
 * reach the map only after startListening, and destroy detaches the handler before clearing all
 * state.
 */
package app.room2;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.LogUtils;
import app.zim.ZimEventHandler;
import app.zim.ZimManager;

import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.SdkUserFullInfo;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.RoomMemberListener;
import app.callback.UserInfoCallback;

public class RoomMemberManager {
    public final String roomId;
    /**
     * Keyed by user ID string, so each user appears at most once; depending on the method, a put
     * for a known ID either replaces the entry or merges fields into it.
     */
    public final Map<String, RoomUserInfo> users = new HashMap<>();
    /**
     * Accessed under synchronized(listeners) in clearListeners and snapshotListeners.
     */
    public final List<RoomMemberListener> listeners = new ArrayList<>();

    public boolean started = false;
    public final ZimEventHandler eventHandler;
    public RoomMemberManager(String roomId) {
        this.roomId = roomId;
        // The handler is bound to this room ID and affects the map only after startListening
        // registers it with the callback hub.
        this.eventHandler = new ZimEventHandler(roomId, 1000) {
            @Override
            public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) {
                super.onRoomMemberJoined(zim, memberList, roomID);
                if (memberList == null) {
                    return;
                }
                List<String> userIdList = new ArrayList<>();
                for (ZIMUserInfo userInfo : memberList) {
                    userIdList.add(userInfo.userID);// 先更新userid到userinfo的列表
                    // 后面继续为他们填充userinfo
                    if (!users.containsKey(userInfo.userID)) {
                        RoomUserInfo user = new RoomUserInfo();
                        user.setName(userInfo.userName);
                        user.setId(userInfo.userID);
                        users.put(userInfo.userID, user);
                    }
                }
                // Passes every joined ID, including known ones; fetchUserInfo drops those that
                // already have extended data.
                fetchUserInfo(userIdList);
            }

            @Override
            public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) {
                super.onRoomMemberLeft(zim, memberList, roomID);
                if (memberList != null) {
                    for (ZIMUserInfo userInfo : memberList) {
                        // Only removes entries; neither listeners nor the callback hub are told
                        // about departures here.
                        users.remove(userInfo.userID);
                    }
                }
            }
        };

    }

    /**
     * Inserts the current user as HOST with the mic off and speaking allowed. inviteTime comes
     * from SystemClock.elapsedRealtime, which counts milliseconds since boot, not wall time. An
     * existing entry under the same ID is replaced, not merged.
     */
    public void addSelfAsHost() {
        RoomUserInfo user = new RoomUserInfo();
        user.setId(UserData.Companion.getInstance().getUserIdString());
        user.setName(UserData.Companion.getInstance().getNickName());
        user.setUserIcon(UserData.Companion.getInstance().getAvatar());
        user.setRole(RoomUserInfo.UserRole.HOST.role);
        user.setMicOn(false);
        user.setCanSpeak(true);
        user.setInviteTime(SystemClock.elapsedRealtime());
        user.setDressAvatar(UserData.Companion.getInstance().getInfoValueType1());
    user.setDressWaves(UserData.Companion.getInstance().getInfoValueType4());
        users.put(user.getId(), user);
    }
    /**
     * Works like addSelfAsHost, but the caller picks the role and canSpeak is the inverse of mute,
     * e.g. mute=true gives canSpeak=false.
     */
    public void addMember(boolean mute,int role) {
        RoomUserInfo user = new RoomUserInfo();
        user.setId(UserData.Companion.getInstance().getUserIdString());
        user.setName(UserData.Companion.getInstance().getNickName());
        user.setUserIcon(UserData.Companion.getInstance().getAvatar());
        user.setRole(role);
        user.setMicOn(false);
        user.setInviteTime(SystemClock.elapsedRealtime());
        user.setCanSpeak(!mute);
        user.setDressAvatar(UserData.Companion.getInstance().getInfoValueType1());
        user.setDressWaves(UserData.Companion.getInstance().getInfoValueType4());

        users.put(user.getId(), user);
    }


    /**
     * Queries the room's full member list. For each returned user it creates a name-and-ID entry
     * if one is missing, then overwrites its extended data. Unlike fetchUserInfo it does not set
     * the avatar. A null or empty list changes nothing and sends no notification, and error and
     * errorCode are not inspected.
     */
    private void syncRoomUsers(RoomHolder roomInfo) {
        ZimManager.getInstance().queryRoomMemberList(roomInfo.getRoomId(), new UserInfoCallback() {
            @Override
            public void onResult(@Nullable List<SdkUserFullInfo> userFullInfos, @Nullable String error, int errorCode) {
                if (userFullInfos != null && !userFullInfos.isEmpty()) {
                    for (SdkUserFullInfo sdkUserFullInfo : userFullInfos) {
                        RoomUserInfo user = getUser(sdkUserFullInfo.getUserID());
                        if (user == null) {
                            user = new RoomUserInfo();
                            users.put(sdkUserFullInfo.getUserID(), user);
                            user.setId(sdkUserFullInfo.getUserID());
                            user.setName(sdkUserFullInfo.getUserName());
                        }
                        user.setExtendedData(sdkUserFullInfo.getUserExtended());
                    }
                    // as after fetchUserInfo: the pages showing members refresh
                    ZimManager.getInstance().getCallbackHub().notifyMembersUpdated();
                }
            }
        });
    }

    /**
     * Passes syncRoomUsers as the callback that receives a RoomHolder, whose room ID is the one
     * queried.
     */
    public void listenRoomManager() {
        RoomManager.getInstance().withRoomState(this::syncRoomUsers);
    }


    public void startListening() {
        ZimManager.getInstance().getCallbackHub().addEventHandler(eventHandler);
    }
    /**
     * The handler is removed first, so join and leave events stop reaching users before it is
     * emptied.
     */
    public void destroy() {
        ZimManager.getInstance().getCallbackHub().removeEventHandler(eventHandler);
        users.clear();
        clearListeners();
    }

    public void clearListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    /**
     * Copies the listeners while holding the lock so callers can iterate without it. With no
     * listeners it returns null rather than an empty array, which notifyListeners checks for.
     */
    public final Object[] snapshotListeners() {
        synchronized (listeners) {
            return listeners.size() > 0 ? listeners.toArray() : null;
        }
    }

    /**
     * A new ID is stored as the very object passed in. For a known ID only role, priority, the
     * birthday fields, server timestamp, name, icon and user type are copied, so mic, speaking,
     * status and extended data are kept. A null or empty list does nothing.
     */
    public void updateUsers(List<RoomUserInfo> userList) {
        if (userList != null && !userList.isEmpty()) {
            for (RoomUserInfo sdkUser : userList) {
                RoomUserInfo user = users.get(sdkUser.getId());
                if (user == null) {
                    users.put(sdkUser.getId(), sdkUser);
                } else {
                    user.setRole(sdkUser.getRole());
                    user.setPriority(sdkUser.getPriority());
                    user.setBirthday(sdkUser.getBirthday());
                    user.setBirthdayTimestamp(sdkUser.getBirthdayTimestamp());
                    user.setServerTS(sdkUser.getServerTS());
                    user.setName(sdkUser.getName());
                    user.setUserIcon(sdkUser.getUserIcon());
                    user.setUserType(sdkUser.getUserType());
                }
            }
        }
    }

    /**
     * Sorts a copy of all users by role descending, then by numeric ID ascending, and returns the
     * first. For example, A (role 2, id 30), B (role 2, id 7) and C (role 1, id 1) give B. IDs go
     * through Integer.parseInt, so a non-numeric ID throws NumberFormatException, which is logged
     * and yields null; an empty map also gives null.
     */
    public RoomUserInfo getTopUser() {
        try {
            if (users.isEmpty()) {
                return null;
            }
            List<RoomUserInfo> userList = new ArrayList<>(users.values());
            // 对用户列表进行排序，首先按角色，然后按ID
            Collections.sort(userList, new Comparator<RoomUserInfo>() {
                @Override
                public int compare(RoomUserInfo user1, RoomUserInfo user2) {
                    int roleComparison = user2.getRole() - user1.getRole();
                    if (roleComparison != 0) {
                        return roleComparison;
                    }
                    int id1 = Integer.parseInt(user1.getId());
                    int id2 = Integer.parseInt(user2.getId());
                    return id1 - id2;
                }
            });

            // 返回排序后的第一个用户，即具有最高排名的用户
            return userList.get(0);

        } catch (Exception e) {
            LogUtils.INSTANCE.logThrowable(e);
        }
        return null;
    }

    /**
     * Sorts by role value descending and returns the first user whose role is HOST or MANAGER, so
     * which of the two wins depends on their numeric role values. Returns null for an empty map,
     * when no such role exists, or after a logged exception.
     */
    public RoomUserInfo getHostOrManager() {
        try {
            if (users.isEmpty()) {
                return null;
            }
            List<RoomUserInfo> userList = new ArrayList<>(users.values());
            // 按角色从高到低排序
            Collections.sort(userList, new Comparator<RoomUserInfo>() {
                @Override
                public int compare(RoomUserInfo user1, RoomUserInfo user2) {
                    return user2.getRole() - user1.getRole();
                }
            });
            for (RoomUserInfo userInfo : userList) {
                if (userInfo.getRole() == RoomUserInfo.UserRole.HOST.role || userInfo.getRole() == RoomUserInfo.UserRole.MANAGER.role) {
                    return userInfo;
                }
            }

        } catch (Exception e) {
            LogUtils.INSTANCE.logThrowable(e);
        }
        return null;
    }
    /**
     * A null or empty ID returns null without touching the map; otherwise null means the ID is
     * unknown.
     */
    @Nullable
    public RoomUserInfo getUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return users.get(userId);
    }

    // 设置用户角色，如果设置为false，表示是普通成员
    public void setManagerRole(String userId, boolean isAdmin) {
        if (users.isEmpty() || TextUtils.isEmpty(userId)) {
            return;
        }
        RoomUserInfo user = users.get(userId);
        if (user == null) {
            return;
        }
        // false sets AUDIENCE, not the user's earlier role, and no listener is notified of the
        // change.
        user.setRole((isAdmin ? RoomUserInfo.UserRole.MANAGER : RoomUserInfo.UserRole.AUDIENCE).role);
    }

    /**
     * muted=true stores canSpeak=false; an empty or unknown ID is ignored, and listeners are not
     * notified.
     */
    public void setCanSpeak(String userId, boolean muted) {
        if (users.isEmpty() || TextUtils.isEmpty(userId)) {
            return;
        }
        RoomUserInfo user = users.get(userId);
        if (user == null) {
            return;
        }
        user.setCanSpeak(!muted);
    }

    /**
     * The only setter here that calls notifyListeners, and it does so only when the user exists.
     */
    public void setMicOn(String userId, boolean isOn){
        RoomUserInfo user = getUser(userId);
        if (user != null) {
            user.setMicOn(isOn);
            notifyListeners(user);
        }
    }

    /**
     * Requests only IDs missing from the map or whose entry lacks extended data. For ["5","9"]
     * where 5 already has extended data, only 9 is queried. If no IDs remain, no request is sent.
     */
    public void fetchUserInfo(List<String> userIds) {
        if (userIds == null || userIds.isEmpty()) {
            return;
        }
        List<String> needFetchUserIds = new ArrayList<>();
        for (String userId : userIds) {// 过滤已经拉取的新用户
            RoomUserInfo user = users.get(userId);
            if (user == null) {
                needFetchUserIds.add(userId);
            } else if (user.getExtendedData() == null) {// 如果不存在扩展信息就继续拉取
                needFetchUserIds.add(userId);
            }
        }
        if (needFetchUserIds.isEmpty()) {
            return;
        }
        ZimManager.getInstance().queryUsersInfo(needFetchUserIds, new UserInfoCallback() {
            @Override
            public void onResult(@Nullable List<SdkUserFullInfo> userList, @Nullable String error, int code) {
                // A null or empty reply, including one that carries an error, leaves the map
                // untouched and sends no notification.
                if (userList == null || userList.isEmpty()) {
                    return;
                }
                LogUtils.INSTANCE.debug("onRoomMemberQueried userList=" + userList);
                for (SdkUserFullInfo sdkUserFullInfo : userList) {
                    RoomUserInfo user = getUser(sdkUserFullInfo.getUserID());
                    if (user == null) {
                        user = new RoomUserInfo();
                        users.put(sdkUserFullInfo.getUserID(), user);
                        user.setId(sdkUserFullInfo.getUserID());
                        user.setName(sdkUserFullInfo.getUserName());
                    }
                    // Avatar and extended data are overwritten on every result, while the name is
                    // set only for entries created just above.
                    user.setUserIcon(sdkUserFullInfo.getUserAvatarUrl());
                    user.setExtendedData(sdkUserFullInfo.getUserExtended());
                }
                ZimManager.getInstance().getCallbackHub().notifyMembersUpdated();
            }
        });


    }

    // 通知监听者用户状态变化
    public void notifyListeners(RoomUserInfo userInfo) {
        // Iterating the snapshot lets a listener clear the listeners during its callback without
        // disturbing this loop.
        Object[] copy = snapshotListeners();
        if (copy != null) {
            for (Object obj : copy) {
                ((RoomMemberListener) obj).onMemberUpdated(userInfo);
            }
        }
    }

    /**
     * The status is stored as given; an unknown user is ignored, and no listener is notified.
     */
    public void onSpeakingChanged(String userId, int status) {
        RoomUserInfo user = getUser(userId);
        if (user != null) {
            user.setStatus(status);
        }
    }

    /**
     * A null info is ignored; otherwise any existing entry for userId is replaced, and the key
     * need not match info's own ID.
     */
    public void putUser(String userId, RoomUserInfo info) {
        if (info != null) {
            this.users.put(userId, info);
        }
    }

    /**
     * Returns a new list, so callers can change it without affecting the map, but the RoomUserInfo
     * objects are shared.
     */
    public List<RoomUserInfo> getUserList() {
        return new ArrayList<>(users.values());
    }
    /**
     * Sets every member's gift value to zero. Any exception is logged and stops the loop there,
     * leaving the remaining members unchanged.
     */
    public void clearGiftValues() {
        try {
            for (String key : users.keySet()) {
                RoomUserInfo userInfo = users.get(key);
                userInfo.setGiftValue(0);
            }
        } catch (Throwable err) {
            LogUtils.INSTANCE.logThrowable(err);
        }
    }
}
