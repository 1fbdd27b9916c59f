/*
 * Exercises what can be done from the seat grid by a seated user, a manager and the host: taking
 * and leaving a seat, kicking down, locking, muting, hiding the boss seat, and leaving the room.
 * Each action is checked on both users' grids and in their RoomManager seats. For taking and
 * leaving, it is also checked through a separate RTC engine that logs into the room and records
 * stream additions and deletions. Bob is first made a manager wherever he must take a seat
 * directly.
 */
package com.ixririo.yyds.room;

import static com.ixririo.yyds.room.RoomUsers.as;
import static com.ixririo.yyds.room.RoomUsers.enter;
import static com.ixririo.yyds.room.RoomUsers.seat;
import static com.ixririo.yyds.room.RoomUsers.seatName;
import static com.ixririo.yyds.room.RoomUsers.settle;
import static com.ixririo.yyds.room.RoomUsers.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.Seat;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

/** The seat jobs a seated user, a manager and the host do from the seat grid, seen by the other user. */
@RunWith(RobolectricTestRunner.class)
public class SeatJobsTest extends HomeTestBase {
    private static final String ALICE = "10001";
    private static final String BOB = "10002";
    private static final String ROOM = "20001";

    private ChatRoomActivity alice;
    private ChatRoomActivity bob;
    /**
     * Created only by streamsInTheRoom(); otherwise it is null, which tearDown checks before
     * logging it out.
     */
    private ZegoExpressEngine listener;

    @Before
    public void setUp() throws Exception {
        alice = enter(ALICE, "Alice", ROOM, ALICE);
        bob = enter(BOB, "Bob", ROOM, ALICE);
    }

    @After
    public void tearDown() {
        if (listener != null) {
            listener.logoutRoom();
        }
        RoomUsers.leaveAll();
    }

    /** The host makes Bob a manager, as the seat menu's manager row does. */
    private void bobBecomesManager() {
        as(ALICE);
        // Set through the presenter rather than through a menu, and settled so Bob's side sees the
        // manager role before he taps.
        alice.presenter.setManager(BOB, true);
        settle();
    }

    /** Bob, a manager, takes seat n from the seat menu. */
    private void bobTakesSeat(int seatIndex) {
        as(BOB);
        seat(bob, seatIndex).performClick();
        tap("自己上麦");
    }

    /**
     * Robolectric records which resource a drawable was created from, so a locked seat and a free
     * one can be told apart by mipmap id.
     */
    private static int placeholderOf(View seat) {
        return shadowOf(((ImageView) seat.findViewById(R.id.iv_placeholder)).getDrawable()).getCreatedFromResId();
    }

    private static Seat seatOf(String userId, int seatIndex) {
        as(userId);
        return RoomManager.getInstance().getSeat(seatIndex);
    }

    /** What another user's RTC engine in the room hears: "ADD id" and "DELETE id" of the streams. */
    private List<String> streamsInTheRoom() {
        List<String> streams = new ArrayList<>();
        listener = ZegoExpressEngine.createEngine(new ZegoEngineProfile(), new IZegoEventHandler() {
            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
                for (ZegoStream stream : streamList) {
                    streams.add(updateType + " " + stream.user.userID);
                }
            }
        });
        listener.loginRoom(ROOM, new ZegoUser("listener", "listener"), new ZegoRoomConfig());
        settle();
        streams.clear();
        return streams;
    }

    @Test
    public void aManagerTakesAFreeSeatThatEveryoneSeesAndHisStreamIsPublished() {
        bobBecomesManager();
        // The listener is created before Bob takes the seat, so his stream's addition is recorded.
        List<String> streams = streamsInTheRoom();

        bobTakesSeat(2);

        assertEquals("Bob", seatName(bob, 2));
        assertEquals("Bob", seatName(alice, 2));
        assertEquals(BOB, seatOf(ALICE, 2).getUser().getId());
        assertTrue(streams.toString(), streams.contains("ADD " + BOB));
    }

    @Test
    public void aSeatedUserLeavesTheSeatAndEveryoneSeesItFree() {
        bobBecomesManager();
        bobTakesSeat(2);
        // The listener is created after Bob is seated and its list starts empty, so leaving the
        // seat shows up as the last entry, a deletion.
        List<String> streams = streamsInTheRoom();

        seat(bob, 2).performClick();
        tap("下麦");

        assertEquals("", seatName(bob, 2));
        assertEquals("", seatName(alice, 2));
        assertEquals(Seat.SeatStatus.VACANT.status, seatOf(ALICE, 2).getStatus());
        assertEquals("DELETE " + BOB, streams.get(streams.size() - 1));
    }

    @Test
    public void theHostKicksAUserDownFromTheSeatMenu() {
        bobBecomesManager();
        bobTakesSeat(2);

        as(ALICE);
        seat(alice, 2).performClick();
        tap("Manage");
        // The kick is confirmed by the toast on Bob's side, the latest one shown.
        tap("抱用户下麦");

        assertEquals("", seatName(alice, 2));
        assertEquals("", seatName(bob, 2));
        assertEquals("您被抱下麦位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHostLocksASeatThatCannotBeTakenThenUnlocksIt() {
        bobBecomesManager();
        as(BOB);
        // Bob's seat menu is opened before the lock and used after it, to test a seat locked while
        // the menu was up.
        seat(bob, 3).performClick();
        Dialog bobsMenu = ShadowDialog.getLatestDialog();

        as(ALICE);
        seat(alice, 3).performClick();
        tap("锁麦");
        assertEquals(Seat.SeatStatus.CLOSED.status, seatOf(BOB, 3).getStatus());
        // On Bob's grid, the locked seat's placeholder switches to the closed mic icon.
        assertEquals(R.mipmap.rm_icon_mic_close, placeholderOf(seat(bob, 3)));

        as(BOB);
        tap(bobsMenu, "自己上麦");
        // The refused take leaves the seat closed in Alice's manager as well.
        assertEquals("上麦失败，麦位已被锁麦", ShadowToast.getTextOfLatestToast());
        assertEquals(Seat.SeatStatus.CLOSED.status, seatOf(ALICE, 3).getStatus());

        as(ALICE);
        seat(alice, 3).performClick();
        tap("解麦");
        assertEquals(Seat.SeatStatus.VACANT.status, seatOf(BOB, 3).getStatus());
        assertEquals(R.mipmap.rm_icon_mic, placeholderOf(seat(bob, 3)));
    }

    @Test
    public void theHostMutesAndUnmutesASeatedUser() {
        bobBecomesManager();
        bobTakesSeat(2);

        as(ALICE);
        seat(alice, 2).performClick();
        tap("Manage");
        tap("禁言");
        // Muting shows in both managers' copy of the seated user, and Bob is told by a toast.
        assertFalse(seatOf(ALICE, 2).getUser().isCanSpeak());
        assertFalse(seatOf(BOB, 2).getUser().isCanSpeak());
        assertEquals("您被禁言", ShadowToast.getTextOfLatestToast());

        as(ALICE);
        seat(alice, 2).performClick();
        tap("Manage");
        tap("解除禁言");
        assertTrue(seatOf(ALICE, 2).getUser().isCanSpeak());
        assertTrue(seatOf(BOB, 2).getUser().isCanSpeak());
    }

    @Test
    public void theHostHidesTheBossSeatForEveryone() {
        // Seat 8 starts out as the boss seat, with its label shown.
        View bossLabel = seat(alice, 8).findViewById(R.id.tv_item_boss);
        assertEquals(View.VISIBLE, bossLabel.getVisibility());

        as(ALICE);
        alice.binding.roomMoreFuncIcon.performClick();
        settle();
        // Clicked through row() rather than tap(), so no settle runs before the host's grid is
        // checked.
        RoomUsers.row(ShadowDialog.getLatestDialog(), "老板位").performClick();

        // The host's own grid changes at once, before the room's update comes back.
        assertEquals(View.GONE, seat(alice, 8).findViewById(R.id.tv_item_boss).getVisibility());
        settle();
        assertEquals(View.GONE, seat(bob, 8).findViewById(R.id.tv_item_boss).getVisibility());
        // Once the boss seat is hidden, seat 8 shows its number label instead.
        assertEquals(View.VISIBLE, seat(bob, 8).findViewById(R.id.tv_item_index).getVisibility());
    }

    @Test
    public void aUserWhoLeavesTheRoomFreesTheirSeat() {
        bobBecomesManager();
        bobTakesSeat(2);

        as(BOB);
        bob.binding.topExitText.performClick();
        settle();
        // The confirm button is clicked by id here, not by its text.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();

        assertEquals("", seatName(alice, 2));
        // Leaving the room frees Bob's seat in the host's manager, not only on her grid.
        assertEquals(Seat.SeatStatus.VACANT.status, seatOf(ALICE, 2).getStatus());
    }
}
