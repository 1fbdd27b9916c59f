/*
 * Models a room participant as parsed from JSON and held in seats or user lists, with name and
 * avatar each read from a preferred field and a fallback, a numeric role that also orders users,
 * and nested enums mapping role and status numbers to constants. copy and clone carry over only a
 * chosen subset of fields, writing the resolved name and icon into the preferred fields. Fields
 * marked @Expose(deserialize = false, serialize = false) are skipped by Gson whenever Gson honors
 * @Expose, so loginTime, inviteTime and status are then neither read from nor written to JSON.
 */
package com.ixririo.yyds.room.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @description: 直播间用户信息
 */
public class RoomUserInfo implements Comparable<RoomUserInfo> {

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("userNickName")
    private String userNickName;

    /**
     * Used only as the fallback in getName; nothing in this class assigns it.
     */
    private String nickName;

    @Expose
    @SerializedName("userAvatar")
    private String userAvatar;

    /**
     * Used only as the fallback in getUserIcon; nothing in this class assigns it.
     */
    private String avatar;

    @Expose
    private String dressAvatar;

    @Expose
    private String dressWaves;

    /**
     * Defaults to true, so an instance built through the default constructor keeps the mic on when
     * the JSON has no "mic" key; canSpeak below follows the same rule.
     */
    @Expose
    @SerializedName("mic")
    private boolean micOn = true;

    @Expose
    @SerializedName("speak")
    private boolean canSpeak = true;

    /**
     * UserRole
     */
    @Expose
    @SerializedName("role")
    private int role = UserRole.AUDIENCE.role;

    @Expose
    private int hotValue;
    private RoomUserExtendedData extendedData;
    private int level;
    private int priority;
    private int privilegeId;

    @Expose(deserialize = false, serialize = false)
    private long loginTime = 0;
    @Expose(deserialize = false, serialize = false)
    private long inviteTime = 0;
    @Expose(deserialize = false, serialize = false)
    private int status = 0;

    // 基本信息相关
    /**
     * M 男
     */
    private String gender;
    private int age;
    private long birthdayTimestamp;
    private String birthday;
    private int giftValue;
    private long serverTS;

    @Expose
    private int userType;

    /**
     * Overwrites this object with the source's identity, display and permission fields, while
     * micOn, giftValue, hotValue, priority, the times, status and profile fields keep their
     * current values. Because getName and getUserIcon resolve their fallbacks first, a source
     * holding only nickName "A" leaves this object with userNickName "A". A null copyItem throws
     * NullPointerException at the first getter.
     */
    public void copy(RoomUserInfo copyItem) {
        setId(copyItem.getId());
        setName(copyItem.getName());
        setUserIcon(copyItem.getUserIcon());
        setCanSpeak(copyItem.canSpeak);
        setDressAvatar(copyItem.getDressAvatar());
        setDressWaves(copyItem.getDressWaves());
        setRole(copyItem.role);
        setPrivilegeId(copyItem.privilegeId);
        setLevel(copyItem.level);
        setUserType(copyItem.userType);
    }

    /**
     * Prefers userNickName and falls back to nickName when it is null or empty; userNickName ""
     * with nickName "Bob" gives "Bob", and both null gives null.
     */
    public String getName() {
        return !TextUtils.isEmpty(userNickName) ? userNickName : nickName;
    }

    /**
     * Same fallback rule as getName, from userAvatar to avatar.
     */
    public String getUserIcon() {
        return !TextUtils.isEmpty(userAvatar) ? userAvatar : avatar;
    }

    @Override
    public String toString() {
        // hashCode() is Object's identity hash because this class does not override it, so two
        // instances with equal data still print different values.
        return "RoomUserInfo{" +
                "hashCode='" + hashCode() + '\'' +
                ", userId='" + userId + '\'' +
                ", userNickName='" + userNickName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", avatar='" + avatar + '\'' +
                ", dressAvatar='" + dressAvatar + '\'' +
                ", dressWaves='" + dressWaves + '\'' +
                ", role=" + role +
                ", giftValue=" + giftValue +
                ", priority=" + priority +
                ", privilegeId=" + privilegeId +
                ", level=" + level +
                ", userType=" + userType +
                ", micOn=" + micOn +
                '}';
    }

    @NonNull
    @Override
    public RoomUserInfo clone() {
        // Builds a fresh instance through setters rather than Object.clone, so no Cloneable is
        // needed. Unlike copy it also carries micOn and giftValue, while hotValue, priority, the
        // times, status and profile fields stay at their defaults.
        RoomUserInfo cloneUser = new RoomUserInfo();
        cloneUser.setId(getId());
        cloneUser.setName(getName());
        cloneUser.setUserIcon(getUserIcon());
        cloneUser.setMicOn(micOn);
        cloneUser.setCanSpeak(canSpeak);
        cloneUser.setDressAvatar(getDressAvatar());
        cloneUser.setDressWaves(getDressWaves());
        cloneUser.setRole(role);
        cloneUser.setPrivilegeId(privilegeId);
        cloneUser.setLevel(level);
        cloneUser.setGiftValue(giftValue);
        cloneUser.setUserType(userType);
        return cloneUser;
    }

    @Override
    public int compareTo(RoomUserInfo o) {
        // Orders by descending role: with this.role = 2 (MANAGER) and o.role = 99 (HOST) the
        // result is 97, so the host sorts first and audience (0) last; equal roles give 0.
        return o.role - role;
    }

    public enum UserRole {
        HOST(99),
        MANAGER(2),
        AUDIENCE(0);

        public int role;

        UserRole(int role) {
            this.role = role;
        }

        /**
         * Checks 99, 2 and 0 in turn and returns null for any other number, so callers must handle
         * null.
         */
        public static UserRole getUserRole(int roleType) {
            try {
                if (HOST.role == roleType) {
                    return HOST;
                }
                if (MANAGER.role == roleType) {
                    return MANAGER;
                }
                if (AUDIENCE.role == roleType) {
                    return AUDIENCE;
                }
                return null;
            } catch (Exception e) {
                throw new RuntimeException("The enumeration cannot be found");
            }
        }
    }

    /**
     * Numeric states for the status field, whose default 0 is VACANT.
     */
    public enum Status {
        VACANT(0),//空座状态
        INVITING(1),//邀请麦上状态
        OCCUPIED(2);//有人在麦上

        public int status;

        Status(int status) {
            this.status = status;
        }

        /**
         * Returns null for any number other than 0, 1 or 2.
         */
        public static Status getStatus(int statusType) {
            try {
                if (VACANT.status == statusType) {
                    return VACANT;
                }
                if (INVITING.status == statusType) {
                    return INVITING;
                }
                if (OCCUPIED.status == statusType) {
                    return OCCUPIED;
                }
                return null;
            } catch (Exception e) {
                throw new RuntimeException("The enumeration cannot be found");
            }
        }
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public long getBirthdayTimestamp() {
        return birthdayTimestamp;
    }

    public String getDressAvatar() {
        return dressAvatar;
    }

    public String getDressWaves() {
        return dressWaves;
    }

    public RoomUserExtendedData getExtendedData() {
        return extendedData;
    }

    public String getGender() {
        return gender;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public int getHotValue() {
        return hotValue;
    }

    public String getId() {
        return userId;
    }

    /**
     * 邀请时间
     */
    public long getInviteTime() {
        return inviteTime;
    }

    public int getLevel() {
        return level;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public boolean getMicOn() {
        return micOn;
    }

    public int getPriority() {
        return priority;
    }

    public int getPrivilegeId() {
        return privilegeId;
    }

    public int getRole() {
        return role;
    }

    public long getServerTS() {
        return serverTS;
    }

    public int getStatus() {
        return status;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isCanSpeak() {
        return canSpeak;
    }

    /**
     * Null-safe; true only when gender is exactly "M", so "m" or null give false.
     */
    public boolean isMale() {
        return TextUtils.equals(gender, "M");
    }

    public boolean isOfficialUser() {
        return userType == 9;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayTimestamp(long birthdayTimestamp) {
        this.birthdayTimestamp = birthdayTimestamp;
    }

    public void setCanSpeak(boolean canSpeak) {
        this.canSpeak = canSpeak;
    }

    public void setDressAvatar(String dressAvatar) {
        this.dressAvatar = dressAvatar;
    }

    public void setDressWaves(String dressWaves) {
        this.dressWaves = dressWaves;
    }

    public void setExtendedData(RoomUserExtendedData extendedData) {
        this.extendedData = extendedData;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public void setId(String id) {
        this.userId = id;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setMicOn(boolean micOn) {
        this.micOn = micOn;
    }

    /**
     * Writes only userNickName, so after setting null or "" getName falls back to nickName again.
     */
    public void setName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPrivilegeId(int privilegeId) {
        this.privilegeId = privilegeId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setServerTS(long serverTS) {
        this.serverTS = serverTS;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Writes only userAvatar; null or "" lets getUserIcon fall back to avatar.
     */
    public void setUserIcon(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
