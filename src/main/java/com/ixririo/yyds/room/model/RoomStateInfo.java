/*
 * Mutable room-state snapshot with int fields for black, role, follow, shut, contribution and room
 * state, plus a nullable nested RoomInfo and a nullable String closeFlag. Every member is a plain
 * getter or setter with no checks or derived values.
 */
package com.ixririo.yyds.room.model;

import org.jetbrains.annotations.Nullable;

public final class RoomStateInfo {
    private int blackFlag;
    private int role;
    private int followStatus;
    /**
     * Nullable, so callers must check getRoomInfo before reading nested room fields.
     */
    @Nullable
    private RoomInfo roomInfo;
    /**
     * A String here, unlike RoomInfo's int closeFlag, so the two values cannot be copied across
     * without conversion.
     */
    @Nullable
    private String closeFlag;
    private int shutFlag;
    private int contributeState;
    private int roomState;

    public final int getBlackFlag() {
        return this.blackFlag;
    }

    public final void setBlackFlag(int blackFlag) {
        this.blackFlag = blackFlag;
    }

    public final int getRole() {
        return this.role;
    }

    public final void setRole(int role) {
        this.role = role;
    }

    public final int getFollowStatus() {
        return this.followStatus;
    }

    public final void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    @Nullable
    public final RoomInfo getRoomInfo() {
        return this.roomInfo;
    }

    public final void setRoomInfo(@Nullable RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Nullable
    public final String getCloseFlag() {
        return this.closeFlag;
    }

    public final void setCloseFlag(@Nullable String closeFlag) {
        this.closeFlag = closeFlag;
    }

    public final int getShutFlag() {
        return this.shutFlag;
    }

    public final void setShutFlag(int shutFlag) {
        this.shutFlag = shutFlag;
    }

    public final int getContributeState() {
        return this.contributeState;
    }

    public final void setContributeState(int contributeState) {
        this.contributeState = contributeState;
    }

    public final int getRoomState() {
        return this.roomState;
    }

    public final void setRoomState(int roomState) {
        this.roomState = roomState;
    }
}
