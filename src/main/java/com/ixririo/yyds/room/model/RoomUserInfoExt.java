/*
 * Holds an extended user record for room member and ranking lists, sharing RoomUserInfo's
 * identity, avatar and role fields and adding a short id, memo, follower counts, a text level and
 * several contribution figures. Name and icon resolve through the same preferred-then-fallback
 * rule, getLevelNew turns the text level into a number, and getRankingShowValue picks which
 * contribution figure a ranking shows from two flags.
 */
package com.ixririo.yyds.room.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoomUserInfoExt {

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("userNickName")
    private String userNickName;

    /**
     * Fallback for getName; nothing in this class assigns it.
     */
    private String nickName;

    @Expose
    @SerializedName("userAvatar")
    private String userAvatar;

    /**
     * Fallback for getUserIcon; nothing in this class assigns it.
     */
    private String avatar;

    @Expose
    private String dressAvatar;

    @Expose
    private String dressWaves;

    /**
     * UserRole
     */
    @Expose
    @SerializedName("role")
    private int role = RoomUserInfo.UserRole.AUDIENCE.role;
    private int shortId;

    private String userMemo;

    @Expose
    private int hotValue;
    private int level;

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

    private int fanSize;
    private int followSize;
    /**
     * Text level expected as "Lv" followed by digits, which getLevelNew parses.
     */
    private String userLevel;

    /**
     * totalGiftValue, v2ContributeValue and value are the three figures getRankingShowValue
     * chooses among.
     */
    private int totalGiftValue;
    private int v2ContributeValue;
    private int value;

    /**
     * Public, so callers can set it directly; isOfficialUser reads it.
     */
    public int userType;

    /**
     * Has a getter and setter but is not one of the figures getRankingShowValue returns.
     */
    private int contributeValue;
    private int priority;
    private int privilegeId;

    /**
     * Returns userNickName unless it is null or empty, then nickName.
     */
    public String getName() {
        return !TextUtils.isEmpty(userNickName) ? userNickName : nickName;
    }

    public String getUserIcon() {
        return !TextUtils.isEmpty(userAvatar) ? userAvatar : avatar;
    }

    @Override
    public String toString() {
        // Prints identity, role and shortId but no follower or contribution counts.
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
                ", shortId=" + shortId +
                '}';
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

    public int getContributeValue() {
        return contributeValue;
    }

    public String getDressAvatar() {
        return dressAvatar;
    }

    public String getDressWaves() {
        return dressWaves;
    }

    public int getFanSize() {
        return fanSize;
    }

    public int getFollowSize() {
        return followSize;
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

    public int getLevel() {
        return level;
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

    public int getShortId() {
        return shortId;
    }

    public int getTotalGiftValue() {
        return totalGiftValue;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public int getV2ContributeValue() {
        return v2ContributeValue;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null-safe; true only for exactly "M".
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

    public void setContributeValue(int contributeValue) {
        this.contributeValue = contributeValue;
    }

    public void setDressAvatar(String dressAvatar) {
        this.dressAvatar = dressAvatar;
    }

    public void setDressWaves(String dressWaves) {
        this.dressWaves = dressWaves;
    }

    public void setFanSize(int fanSize) {
        this.fanSize = fanSize;
    }

    public void setFollowSize(int followSize) {
        this.followSize = followSize;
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

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Sets only userNickName; nickName keeps whatever deserialization put there.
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

    public void setShortId(int shortId) {
        this.shortId = shortId;
    }

    public void setTotalGiftValue(int totalGiftValue) {
        this.totalGiftValue = totalGiftValue;
    }

    public void setUserIcon(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public void setV2ContributeValue(int v2ContributeValue) {
        this.v2ContributeValue = v2ContributeValue;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Strips the "Lv" prefix and parses the rest: "Lv12" gives 12, while null, "" or "12" give 0.
     * A prefix followed by no digits or other text, such as "Lv" or "Lv3a", makes Integer.parseInt
     * throw NumberFormatException.
     */
    public int getLevelNew() {
        return !TextUtils.isEmpty(userLevel) && userLevel.startsWith("Lv") ? Integer.parseInt(userLevel.substring(2)) : 0;
    }

    /**
     * With isDay true, returns v2ContributeValue when isV2 and totalGiftValue otherwise; with
     * isDay false, isV2 is ignored and value is returned. For example isDay = true, isV2 = false
     * and totalGiftValue = 500 gives 500.
     */
    public int getRankingShowValue(boolean isDay, boolean isV2) {
        if (isDay) {
            return isV2 ? v2ContributeValue : totalGiftValue;
        } else {
            return value;
        }
    }
}
