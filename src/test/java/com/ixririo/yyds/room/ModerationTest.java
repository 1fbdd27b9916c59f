/*
 * Tests the moderation actions of the host and of a manager, each checked on the screen of the
 * user acted on. The actions covered are silencing and unsilencing, setting and cancelling a
 * manager, kicking a user out, and a host who left and came back. moderate walks the real UI: the
 * user's card, its manage button, then the menu row carrying the action's text. Each test then
 * checks toasts, the input box and RoomManager's record of the user. Before reading another user's
 * screen, the tests call use with that user's ID.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixririo.yyds.core.RouterHelper;
import com.ixririo.yyds.core.service.IRoomComponentService;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModerationTest extends TwoPhonesTest {

    /** On the user's card, the manage button (shown) and then the menu row with that text. */
    static void moderate(ChatRoomActivity room, String name, String action) {
        // The card must already belong to someone the acting user may manage; the next assert
        // fails the test otherwise.
        View manage = openCard(room, name).findViewById(R.id.tv_mgr);
        assertEquals(View.VISIBLE, manage.getVisibility());
        manage.performClick();
        settle();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu has these four text rows. Only visible ones count, so a hidden row holding the
        // same text is never clicked.
        for (int id : new int[]{R.id.tv_text1, R.id.tv_text2, R.id.tv_text3, R.id.tv_text4}) {
            TextView row = menu.findViewById(id);
            // contentEquals compares against the row's CharSequence without converting it to a
            // String first.
            if (row.getVisibility() == View.VISIBLE && action.contentEquals(row.getText())) {
                row.performClick();
                settle();
                return;
            }
        }
        // Reached when no visible row carries the action, so an action the menu does not offer
        // fails the test with the card's user named.
        throw new AssertionError("no " + action + " for " + name);
    }

    @Test
    public void theHostSilencesAUserWhoThenCanNotSendUntilUnsilenced() {
        ChatRoomActivity[] rooms = aliceAndBobInRoom();

        moderate(rooms[0], "Bob", "禁言");

        use("10002");
        assertEquals("您被禁言", ShadowToast.getTextOfLatestToast());
        assertFalse(rooms[1].binding.contentEditText.isEnabled());
        // Besides being disabled, the input shows a silenced hint.
        assertEquals("您已被禁言", rooms[1].binding.contentEditText.getHint().toString());
        assertFalse(RoomManager.getInstance().getRoomUser("10002").isCanSpeak());

        use("10001");
        // Once Bob is silenced, his menu offers the reverse action under its own text.
        moderate(rooms[0], "Bob", "解除禁言");

        use("10002");
        assertEquals("您已被取消禁言", ShadowToast.getTextOfLatestToast());
        assertTrue(rooms[1].binding.contentEditText.isEnabled());
    }

    @Test
    public void onlyTheHostOrAManagerModeratesAndTheHostSetsAndCancelsAManager() {
        ChatRoomActivity[] rooms = aliceAndBobInRoom();
        rooms[0].sendTextMessage("hi");
        settle();
        login("10003", "Carol");
        RoomDriver.call("RoomChannelApi", "joinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001"));
        ChatRoomActivity carol = openRoomScreen();
        use("10002");
        // Bob is still a plain member here, so Carol's card hides the manage button entirely. The
        // card is dismissed so that the later getLatestDialog lookups find the new dialogs.
        assertEquals(View.GONE, openCard(rooms[1], "Carol").findViewById(R.id.tv_mgr).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        use("10001");
        moderate(rooms[0], "Bob", "设为管理员");

        use("10002");
        assertEquals("您已成为该房间管理员", ShadowToast.getTextOfLatestToast());
        assertTrue(RoomManager.getInstance().isSelfManager());
        // Now a manager, Bob silences Carol through the same menu path the host uses.
        moderate(rooms[1], "Carol", "禁言");
        use("10003");
        assertFalse(carol.binding.contentEditText.isEnabled());
        use("10002");
        // On the host's card, a manager's manage button is INVISIBLE rather than GONE, so it still
        // takes its space.
        assertEquals(View.INVISIBLE, openCard(rooms[1], "Alice").findViewById(R.id.tv_mgr).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        use("10001");
        moderate(rooms[0], "Bob", "取消管理员");

        use("10002");
        assertEquals("您的管理员身份被取消", ShadowToast.getTextOfLatestToast());
        assertFalse(RoomManager.getInstance().isSelfManager());
    }

    @Test
    public void theHostKicksAUserOutWhoLeavesTheRoomAndCanNotComeBack() {
        ChatRoomActivity[] rooms = aliceAndBobInRoom();

        moderate(rooms[0], "Bob", "踢出房间");
        // Kicking out asks for confirmation in a further dialog before anything is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();

        use("10002");
        assertTrue(rooms[1].isFinishing());
        assertEquals("请您严格遵守平台协议 和用户行为规范", ShadowToast.getTextOfLatestToast());
        // The room service is looked up through ARouter by its path, the same way other modules
        // open a room by link.
        IRoomComponentService roomService = (IRoomComponentService) ARouter.getInstance().build(RouterHelper.INSTANCE.getRoomServicePath()).navigation();
        roomService.openRoomLink("20001");
        settle();
        assertEquals("你已被拉黑，不能加入该房间", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null, so the refused link started no room page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aHostWhoComesBackToHerRoomManagesAMemberWhoStayed() {
        ChatRoomActivity[] rooms = aliceAndBobInRoom();
        // exitRoom(true) takes Alice out, and joinRoom rather than createAndJoinRoom brings her
        // back into her own existing room.
        rooms[0].exitRoom(true);
        settle();
        RoomDriver.call("RoomChannelApi", "joinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001"));
        ChatRoomActivity back = openRoomScreen();
        use("10002");
        rooms[1].sendTextMessage("hi");
        settle();
        use("10001");

        // Moderation goes through the new screen, since the one Alice left is not used again.
        moderate(back, "Bob", "禁言");
        use("10002");
        assertFalse(rooms[1].binding.contentEditText.isEnabled());
    }
}
