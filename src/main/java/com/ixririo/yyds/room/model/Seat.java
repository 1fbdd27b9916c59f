/*
 * Represents one mic seat in a room: its index, a numeric status from SeatStatus and the
 * RoomUserInfo sitting there. reset returns the seat to its idle state, serializeMap turns it into
 * a one-entry map keyed by RoomAttributes.SEAT_LIST[idx], and clone deep-copies the user.
 */
package com.ixririo.yyds.room.model;

import com.ixririo.yyds.room.manager.RoomManager;

import java.util.HashMap;

import app.util.JsonUtils;
import app.util.LogUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @description: 麦位
 */
public class Seat {

    @Expose
    @SerializedName("idx")
    private int idx;

    /**
     * SeatStatus
     */
    @Expose
    @SerializedName("status")
    private int status;

    private int giftValue;

    /**
     * 在麦位上的用户
     */
    @Expose
    @SerializedName("user")
    private RoomUserInfo user;

    public enum SeatStatus {
        VACANT(0),//空座状态
        INVITING(1),//邀请麦上状态
        OCCUPIED(2),//有人在麦上
        CLOSED(3),//禁麦
        BOSSPOS(4);//专属麦位

        public int status;

        SeatStatus(int status) {
            this.status = status;
        }

        /**
         * Returns null for any number outside 0 to 4.
         */
        public static SeatStatus getSeatStatus(int statusType) {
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
                if (CLOSED.status == statusType) {
                    return CLOSED;
                }
                if (BOSSPOS.status == statusType) {
                    return BOSSPOS;
                }
                return null;
            } catch (Exception e) {
                throw new RuntimeException("The enumeration cannot be found");
            }
        }
    }

    /**
     * The idle state depends on the index: a boss position goes to BOSSPOS (4) and any other seat
     * to VACANT (0); the user is cleared in both cases and giftValue is kept.
     */
    public void reset() {
        if (RoomAttributes.isBossPos(idx)) {
            this.status = SeatStatus.BOSSPOS.status;
        } else {
            this.status = SeatStatus.VACANT.status;
        }
        this.user = null;
    }

    /**
     * serialize to Map with Key is [seat[idx]] and json value
     */
    public HashMap<String, String> serializeMap() {
        // Any failure, including an idx outside SEAT_LIST such as -1, is logged and yields an
        // empty map, so callers get either exactly one entry or none.
        try {
            String key = RoomAttributes.SEAT_LIST[idx];
            String value = JsonUtils.INSTANCE.toJsonExposed(this);
            HashMap<String, String> record = new HashMap<>();
            record.put(key, value);
            return record;
        } catch (Exception e) {
            LogUtils.INSTANCE.logThrowable(e);
            return new HashMap<>();
        }
    }

    @Override
    public Seat clone() {
        Seat seat = new Seat();
        seat.setIdx(idx);
        // giftValue is not copied, so a clone starts at 0.
        seat.setStatus(getStatus());

        if (user != null) {
            // Copies the user through RoomUserInfo.clone, so changes to the clone's user do not
            // reach this seat's user.
            seat.setUser(user.clone());
        }

        return seat;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public int getIdx() {
        return idx;
    }

    public int getStatus() {
        return status;
    }

    public RoomUserInfo getUser() {
        return user;
    }

    public boolean isSelf() {
        // False for an empty seat; otherwise RoomManager decides by user id.
        return user != null && RoomManager.getInstance().isCurrentUser(user.getId());
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(RoomUserInfo user) {
        this.user = user;
    }
}
