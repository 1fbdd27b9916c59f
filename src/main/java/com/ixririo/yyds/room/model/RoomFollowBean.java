/*
 * Holds one follow-status int, which starts at 2 until setFollowStatus replaces it.
 */
package com.ixririo.yyds.room.model;

public final class RoomFollowBean {
    private int followStatus = 2;

    public final int getFollowStatus() {
        return followStatus;
    }

    public final void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
