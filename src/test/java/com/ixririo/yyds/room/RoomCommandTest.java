/*
 * Each test has one user act on the shared room through the presenter, the activity, RoomApi or
 * NativeUserApi. It then reads the result on another user's screen or in RoomManager after use
 * switches to that user.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.ChatMsgData;
import com.ixririo.yyds.room.model.GiftModel;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.room.BackendTestBase;
import app.room.RoomApi;
import app.room2.SeatManager;

/**
 * The room's commands as each other user's screen handles them (kick out, silence and manager are
 * in ModerationTest): join, sync can-speak, down seat, send gift, sync and clear gift values,
 * update dress.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomCommandTest extends TwoPhonesTest {

    @Test
    public void aJoinShowsItsRowAndASilencedMemberTellsNewcomersThatTheyCanNotSpeak() {
        ChatRoomActivity[] rooms = aliceAndBobInRoom();
        // Alice's last chat row is the one Bob's join added, carrying his name.
        assertEquals(2, last(rooms[0]).type);
        assertEquals("Bob", last(rooms[0]).name);
        assertEquals("Bob", RoomManager.getInstance().getRoomUser("10002").getName());

        // The silence goes straight through the presenter here rather than through the card menu.
        rooms[0].presenter.silenceUser("10002", true);
        settle();
        login("10003", "Carol");
        RoomDriver.call("RoomChannelApi", "joinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001"));
        openRoomScreen();

        // Carol joined after the silence was set, yet her RoomManager still records Bob as unable
        // to speak.
        assertFalse(RoomManager.getInstance().getRoomUser("10002").isCanSpeak());
    }

    @Test
    public void theUserTakenDownFromTheirSeatIsTold() {
        ChatRoomActivity[] rooms = aliceAndBobInRoom();

        rooms[0].presenter.downSeat(1, "10002");
        settle();

        use("10002");
        assertEquals("您被抱下麦位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGiftShowsInTheOthersListAndTheHostSeatsGiftValueIsSyncedAndCleared() throws Exception {
        ChatRoomActivity[] rooms = aliceAndBobInRoom();
        use("10002");
        // The backend first records the gift through RoomApi.giveGift; sendGiftMessage then only
        // puts the room message out, built from a locally made GiftModel and receiver.
        new BackendTestBase.Result<Boolean>() {{ RoomApi.giveGift("20001", 2, List.of(10001L), 1, false, this); }}.await();
        GiftModel heart = new GiftModel();
        heart.setGiftId(2);
        heart.setGiftName("爱心");
        RoomUserInfo alice = new RoomUserInfo();
        alice.setId("10001");
        alice.setName("Alice");
        rooms[1].sendGiftMessage(heart, List.of(alice), 1, 1, false);
        settle();

        use("10001");
        ChatMsgData gift = last(rooms[0]);
        // On Alice's screen the last row is the gift row, naming sender, receiver and gift.
        assertEquals(3, gift.type);
        assertEquals("Bob", gift.sender);
        assertEquals("Alice", gift.receiver);
        assertEquals("爱心", gift.gift);
        // The seat gift value is pushed from Alice's seat manager, and Bob's anchor then shows the
        // value the backend reports.
        RoomManager.getInstance().withSeatManager(SeatManager::syncSeatGiftValue);
        settle();
        use("10002");
        assertEquals("10", rooms[1].binding.micSeatView.anchorGift.getText().toString());

        use("10001");
        rooms[0].showClearGiftValueDialog();
        // Clearing needs the confirmation dialog, after which Bob's anchor shows 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        use("10002");
        assertEquals("0", rooms[1].binding.micSeatView.anchorGift.getText().toString());
    }

    @Test
    public void theHostsNewDressReachesTheOthers() {
        aliceAndBobInRoom();
        Map<String, Object> avatarFrame = new HashMap<>();
        avatarFrame.put("type", "1");
        avatarFrame.put("value", "dress/1.png");

        // The dress list is sent by the user that aliceAndBobInRoom leaves current. Bob then finds
        // the frame on Alice's room user.
        RoomDriver.call("NativeUserApi", "updatePersonalizedDressList", List.of(avatarFrame), 2L);
        settle();

        use("10002");
        assertEquals("dress/1.png", RoomManager.getInstance().getRoomUser("10001").getExtendedData().getDressAvatar());
    }
}
