/*
 * Checks the RoomChannelApi entry points. A room made with createAndJoinRoom opens with its
 * creator on seat 0, with her name under the anchor. A second user joining the same room grows the
 * first user's member list by one.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;

import com.ixririo.yyds.room.manager.RoomManager;
import app.room2.RoomMemberManager;
import com.ixririo.yyds.room.model.Seat;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class RoomChannelTest extends HomeTestBase {
    @Test
    public void aRoomCreatedOverTheChannelOpensWithTheHostOnTheHostSeat() {
        RoomDriver.login("10001", "Alice");
        RoomDriver.call("RoomChannelApi", "createAndJoinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001"));
        ChatRoomActivity room = RoomDriver.openRoomScreen();

        assertEquals("20001", room.getRoomId2());
        Seat hostSeat = RoomManager.getInstance().getSeat(0);
        assertEquals("10001", hostSeat.getUser().getId());
        assertEquals("Alice", room.binding.micSeatView.anchorName.getText().toString());
    }

    @Test
    public void aSecondUserJoiningOverTheChannelCountsAmongTheFirstUsersMembers() {
        RoomDriver.login("10001", "Alice");
        RoomDriver.call("RoomChannelApi", "createAndJoinRoom", RoomDriver.roomJson("20101", "Alice的新房间", "10001"));
        RoomDriver.openRoomScreen();
        // This reference is taken while Alice is current. RoomDriver.login for Bob sets Alice's
        // RoomManager aside, so this reference stays hers.
        RoomMemberManager aliceMembers = RoomManager.getInstance().getUserManager();
        int before = aliceMembers.getUserList().size();

        RoomDriver.login("10002", "Bob");
        RoomDriver.call("RoomChannelApi", "joinRoom", RoomDriver.roomJson("20101", "Alice的新房间", "10001"));

        // Bob's join reaches Alice's member manager through the shared in-process ZIM server, with
        // his nickname.
        assertEquals(before + 1, aliceMembers.getUserList().size());
        assertEquals("Bob", aliceMembers.getUser("10002").getName());
    }
}
