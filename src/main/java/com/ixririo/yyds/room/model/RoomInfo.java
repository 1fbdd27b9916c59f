/*
 * Mutable room record filled through setters and read through getters, with id and userId also
 * public fields. Most members pass values straight through. isGoodNumber is the one derived value
 * and reduces goodNumberFlag to a boolean. Flags, role and follow status are raw ints whose codes
 * are not defined in this class.
 */
package com.ixririo.yyds.room.model;

public class RoomInfo {

    /**
     * Has a setter but no getter. Only isGoodNumber reads it, and the default 0 reads as false.
     */
    private int goodNumberFlag = 0; //是否是靓号 1-是

    /**
     * Public as well as reachable through getId and setId, so direct writes and setter writes
     * change the same value.
     */
    public long id;

    private int hotValue; //热值

    private String roomName;//房间名称

    private String roomDescription;//房间描述

    /**
     * Public like id, and getUserId and setUserId touch this same field.
     */
    public String userId;

    private String userAvatar;

    private String roomNotice;//房间公告

    private String roomTitleUrl;

    private String roomBackgroundUrl;//房间背景图

    private int roomInvisibleState;

    private String roomId;//房间id

    private long roomSum;

    private String showId;//展示ID

    private int delFlag;

    private String createBy;
    /**
     * createTime and updateTime are kept as Strings, and this class does no date parsing or
     * validation.
     */
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
    /**
     * closeFlag is an int here, while RoomStateInfo stores its closeFlag as a String, so copying
     * between them needs a conversion.
     */
    private int closeFlag;
    private int shutFlag;
    private int blackFlag;
    /**
     * Starts at 0 here, whereas RoomFollowBean starts its followStatus at 2.
     */
    private int followStatus;

    private int role;

    public int getBlackFlag() {
        return blackFlag;
    }

    public int getCloseFlag() {
        return closeFlag;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getHotValue() {
        return hotValue;
    }

    public long getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getRole() {
        return role;
    }

    public String getRoomBackgroundUrl() {
        return roomBackgroundUrl;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRoomInvisibleState() {
        return roomInvisibleState;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public long getRoomSum() {
        return roomSum;
    }

    public String getRoomTitleUrl() {
        return roomTitleUrl;
    }

    public String getShowId() {
        return showId;
    }

    public int getShutFlag() {
        return shutFlag;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Matches 1 exactly, so a flag of 1 gives true while 0, 2 or -1 give false.
     */
    public boolean isGoodNumber() {
        return goodNumberFlag == 1;
    }

    public void setBlackFlag(int blackFlag) {
        this.blackFlag = blackFlag;
    }

    public void setCloseFlag(int closeFlag) {
        this.closeFlag = closeFlag;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    /**
     * The only writer of goodNumberFlag. Passing 1 makes isGoodNumber return true.
     */
    public void setGoodNumberFlag(int goodNumberFlag) {
        this.goodNumberFlag = goodNumberFlag;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    /**
     * Same effect as assigning the public id field directly.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoomBackgroundUrl(String roomBackgroundUrl) {
        this.roomBackgroundUrl = roomBackgroundUrl;
    }

    public void setRoomDescription(String roomDescription) {
        this.roomDescription = roomDescription;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomInvisibleState(int roomInvisibleState) {
        this.roomInvisibleState = roomInvisibleState;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public void setRoomSum(long roomSum) {
        this.roomSum = roomSum;
    }

    public void setRoomTitleUrl(String roomTitleUrl) {
        this.roomTitleUrl = roomTitleUrl;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setShutFlag(int shutFlag) {
        this.shutFlag = shutFlag;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /**
     * Same effect as assigning the public userId field directly.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
