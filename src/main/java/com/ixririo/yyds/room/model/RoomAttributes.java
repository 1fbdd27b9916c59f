/*
 * Keeps the room's nine seat objects plus an Info record and turns them into a string map for the
 * room's attributes. The map is keyed seat_0 to seat_8, info, and the two gift flags read from
 * SeatManager. getSerializeMap(true) sends only seats whose exposed JSON differs from the previous
 * map, and the info and gift-flag entries are written on every call. Callers mutate seats in place
 * through getSeat or setSeat, and the next serialization picks the changes up.
 */
package com.ixririo.yyds.room.model;

import android.text.TextUtils;

import com.ixririo.yyds.core.datacentral.UserData;

import app.room2.SeatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import app.util.JsonUtils;
import app.util.LogUtils;

public class RoomAttributes {
    /**
     * The length 9 fixes the seat count that every loop and isBossPos use. getBossIndex returns a
     * literal 8, which equals length - 1 only while the length stays 9.
     */
    public static final String[] SEAT_LIST = new String[9];
    public static final String INFO_TAG = "info";
    public static final String TAG_SHOW_BOSS_SEAT = "show_boss_seat";
    /**
     * 房间是否显示送礼效果的键
     */
    public static final String TAG_SHOW_GIFT_EFFECT = "show_gift_effect";
    /**
     * 房间是否显示礼物价值的键
     */
    public static final String TAG_SHOW_GIFT_VALUE = "show_gift_value";

    static {
        for (int i = 0; i < SEAT_LIST.length; i++) {
            SEAT_LIST[i] = "seat_" + i;
        }
    }

    /**
     * The constructor fills every slot, and setSeat never stores null, so entries stay non-null.
     */
    private final Seat[] seats = new Seat[SEAT_LIST.length];

    private final Info info = new Info();

    private SeatManager service;


    public RoomAttributes(SeatManager service) {
        this.service = service;

        for (int i = 0; i < SEAT_LIST.length; i++) {
            seats[i] = new Seat();
            seats[i].setIdx(i);
            if (i == SEAT_LIST.length - 1) {
                seats[i].setStatus(Seat.SeatStatus.BOSSPOS.status);
            }
        }

        // Seat 0 is the one getHostSeat returns and starts OCCUPIED, while index 8 starts BOSSPOS.
        seats[0].setStatus(Seat.SeatStatus.OCCUPIED.status);
    }

    /**
     * 最后一个麦位是老板位
     */
    public static boolean isBossPos(int pos) {
        return pos == SEAT_LIST.length - 1;
    }

    /**
     * 老板位固定为8号位
     */
    public static int getBossIndex() {
        return 8;
    }

    /**
     * Returns the first VACANT seat from index 1 up, so seat 0 is never returned, and null when
     * none is vacant. The debug log's getSerializeMap leaves the diff baseline as it was.
     */
    public Seat getEmptySeat() {
        LogUtils.INSTANCE.debug("getEmptySeat serializeMap=" + getSerializeMap());
        for (int i = 0; i < seats.length; i++) {
            if (seats[i].getStatus() == Seat.SeatStatus.VACANT.status && i != 0) {
                return seats[i];
            }
        }
        return null;
    }

    public Seat getSeat(int index) {
        // An out-of-range index returns null rather than throwing. A valid index returns the live
        // Seat, so edits to it appear in the next serialization.
        if (index < 0 || index >= SEAT_LIST.length) {
            return null;
        }
        return seats[index];
    }

    public Seat getHostSeat() {
        return seats[0];
    }

    /**
     * 获取麦位列表
     *
     * @param withLord true-包含队长位(0号麦位);false-不包含队长位(0号麦位)
     */
    public List<Seat> getSeatList(boolean withLord) {
        // Starting at 1 drops seat 0, so withLord false yields the eight seats at indexes 1 to 8.
        int pos = withLord ? 0 : 1;
        List<Seat> seatList = new ArrayList<>();
        for (int i = pos; i < seats.length; i++) {
            Seat seat = seats[i];
            seatList.add(seat);
        }
        // Sorts by the stored idx, not by array position. setSeat copies idx from the incoming
        // seat, so a changed idx reorders this list.
        Collections.sort(seatList, new Comparator<Seat>() {
            @Override
            public int compare(Seat o1, Seat o2) {
                return o1.getIdx() - o2.getIdx();
            }
        });
        return seatList;
    }

    /**
     * 获取麦位用户(过滤空麦位)
     */
    public List<RoomUserInfo> getSeatUserList() {
        List<Seat> seatList = getSeatList(true);
        if (seatList == null) {
            return null;
        }
        List<RoomUserInfo> userList = new ArrayList<>();
        for (Seat seat : seatList) {
            if (seat.getUser() != null) {
                userList.add(seat.getUser());
            }
        }
        return userList;
    }

    /**
     * The last map getSerializeMap returned, used as the baseline for onlyChange diffs. Every
     * getSerializeMap(boolean) call replaces it, with or without onlyChange; the no-argument form,
     * which the debug logs use, keeps it.
     */
    private HashMap<String, String> mPreSerializeMap;

    public HashMap<String, String> getSerializeMap() {
        HashMap<String, String> preSerializeMap = mPreSerializeMap;
        HashMap<String, String> map = getSerializeMap(false);
        mPreSerializeMap = preSerializeMap;
        return map;
    }

    public void setSeat(Seat seat, int index) {
        if (index < 0 || index >= SEAT_LIST.length || seat == null) {
            return;
        }
        Seat seat2 = seats[index];
        // Copies fields into the existing Seat instead of storing the argument. Objects already
        // handed out by getSeat or getHostSeat therefore stay current.
        if (seat2 == null) {
            seats[index] = seat;
        } else {
            seat2.setIdx(seat.getIdx());
            seat2.setUser(seat.getUser());
            seat2.setGiftValue(seat.getGiftValue());
            seat2.setStatus(seat.getStatus());
        }
    }

    /**
     * Serializes each seat with exposed-only JSON. With onlyChange and a baseline holding the key,
     * a seat is kept only when its JSON differs. For example, if only seat_3's user changed, the
     * map holds seat_3, info and both gift flags.
     */
    public HashMap<String, String> getSerializeMap(boolean onlyChange) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < SEAT_LIST.length; i++) {
            String json = JsonUtils.INSTANCE.toJsonExposed(seats[i]);
            final String key = SEAT_LIST[i];
            // 差异重传
            if (onlyChange && mPreSerializeMap != null && mPreSerializeMap.containsKey(key)) {
                if (!TextUtils.equals(json, mPreSerializeMap.get(key))) {
                    map.put(key, json);
                }
            } else {
                map.put(key, json);
            }
        }
        // Stamps the current user id as author before serializing, so the info entry is rebuilt on
        // every call.
        info.setAuthor(UserData.Companion.getLazyInstance().getUserIdString());
        String infoJson = JsonUtils.INSTANCE.toJsonExposed(info);
        map.put(INFO_TAG, infoJson);
        map.put(TAG_SHOW_GIFT_VALUE, service.isCanShowGiftValue() ? "1" : "0");
        // Writes "1" when service.isCanShowGiftEffect() is true and "0" otherwise.
        map.put(TAG_SHOW_GIFT_EFFECT, !service.isCanShowGiftEffect() ? "0" : "1");
        // The returned map becomes the next baseline. In diff mode it lacks unchanged seats, so on
        // the following diff those keys fail containsKey and are resent in full.
        mPreSerializeMap = map;
        return map;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Only author carries the @Expose mark, which toJsonExposed serializes here.
     */
    public static class Info {
        @com.google.gson.annotations.Expose
        String author;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }
    }
}
