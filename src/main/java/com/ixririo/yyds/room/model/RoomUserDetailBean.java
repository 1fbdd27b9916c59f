/*
 * Profile details for a room user: attention and fan counts, follow status, a level, and two
 * public RoomUserInfoExt parts. Each count has two getter and setter pairs that read and write one
 * shared field.
 */
package com.ixririo.yyds.room.model;

public class RoomUserDetailBean {
    private int firendsAttentionSize; //关注数量
    private int firendsFansSize; //粉丝数量
    private int followStatus;
    private UserLevelInfo userLevel;// 用户等级
    public RoomUserInfoExt userInfo;//房间用户基本信息
    public RoomUserInfoExt friendsInfo;//目标用户关联的信息

    /**
     * Alias of getFirendsFansSize, and both read firendsFansSize.
     */
    public int getFans() {
        return firendsFansSize;
    }

    public int getFirendsAttentionSize() {
        return firendsAttentionSize;
    }

    public int getFirendsFansSize() {
        return firendsFansSize;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    /**
     * Alias of getFirendsAttentionSize, and both read firendsAttentionSize.
     */
    public int getFollowers() {
        return firendsAttentionSize;
    }

    public UserLevelInfo getUserLevel() {
        return userLevel;
    }

    /**
     * Writes the same field as setFirendsFansSize, so whichever of the two runs last decides the
     * value.
     */
    public void setFans(int firendsFansSize) {
        this.firendsFansSize = firendsFansSize;
    }

    public void setFirendsAttentionSize(int firendsAttentionSize) {
        this.firendsAttentionSize = firendsAttentionSize;
    }

    public void setFirendsFansSize(int firendsFansSize) {
        this.firendsFansSize = firendsFansSize;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    /**
     * Writes the same field as setFirendsAttentionSize, so the later call wins.
     */
    public void setFollowers(int firendsAttentionSize) {
        this.firendsAttentionSize = firendsAttentionSize;
    }

    public void setUserLevel(UserLevelInfo userLevel) {
        this.userLevel = userLevel;
    }
}
