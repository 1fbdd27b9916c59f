/*
 * Drives seat applications and invitations between the host Alice and Bob, both in one process
 * through RoomUsers. Before acting, each step switches the process to the acting user with as(),
 * because the managers and the signed-in user belong to whoever is current. A dialog meant for the
 * other side is checked by the activity it wraps. Timeouts are reached by moving the main looper's
 * clock forward 15 seconds. Tests also cover answers that arrive after the other side has left the
 * room.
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.yyds.room.dialog.AnchorInviteDialog;
import com.ixririo.yyds.room.dialog.MicSeatApplyDialog;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.Seat;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/** Seats given by the host's answer: an audience member applies, or the host invites someone. */
@RunWith(RobolectricTestRunner.class)
public class SeatInviteTest extends HomeTestBase {
    /**
     * Alice's id is also passed as the owner, so her entering creates the room and later entries
     * join it.
     */
    private static final String ALICE = "10001";
    private static final String BOB = "10002";
    private static final String ROOM = "20001";

    /**
     * Both screens stay open for the whole test; as() only switches which user's managers are
     * live.
     */
    private ChatRoomActivity alice;
    private ChatRoomActivity bob;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Alice must enter first so the room exists before Bob joins it.
        alice = enter(ALICE, "Alice", ROOM, ALICE);
        bob = enter(BOB, "Bob", ROOM, ALICE);
    }

    @After
    public void tearDown() {
        // Logs every user out of ZIM and gives backend requests back their threads, so the next
        // test starts with no room.
        RoomUsers.leaveAll();
    }

    /** Bob taps free seat n and applies for it; the dialog on top afterwards. */
    private Dialog bobApplies(int seatIndex) {
        // The tap handlers read the current user's managers, so Bob must be current before he
        // taps. tap() settles the main thread, so the host's dialog is already up when the latest
        // dialog is taken.
        as(BOB);
        seat(bob, seatIndex).performClick();
        tap("上麦");
        return ShadowDialog.getLatestDialog();
    }

    /** Alice taps free seat n, picks Bob from the invite list and confirms; the dialog on top afterwards. */
    private Dialog aliceInvitesBob(int seatIndex) {
        // The invite menu row only appears for the host's tap, so Alice must be current.
        as(ALICE);
        seat(alice, seatIndex).performClick();
        tap("抱用户上麦");
        return aliceConfirmsBobFrom(ShadowDialog.getLatestDialog());
    }

    private Dialog aliceConfirmsBobFrom(Dialog inviteList) {
        as(ALICE);
        // Without a layout the list rows have no views, and row() would find no "Bob" among the
        // touchables.
        RoomUsers.layout((RecyclerView) inviteList.findViewById(R.id.recyclerView));
        tap(inviteList, "Bob");
        // Confirms the dialog that picking Bob brings up; the dialog shown next is the invitation
        // on Bob's screen.
        tap("OK");
        return ShadowDialog.getLatestDialog();
    }

    /**
     * ShadowDialog keeps every dialog shown during the test, dismissed ones included. A refused
     * second request therefore leaves the count at 1, and a request made again after a timeout
     * brings it to 2.
     */
    private static int shown(Class<? extends Dialog> type) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            count += type.isInstance(dialog) ? 1 : 0;
        }
        return count;
    }

    private static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Switches the process to userId as a side effect, so later steps must call as() again. It
     * takes the same 1-based seat number as seat(), which the paired assertions below bear out.
     */
    private static Seat seatOf(String userId, int seatIndex) {
        as(userId);
        return RoomManager.getInstance().getSeat(seatIndex);
    }

    @Test
    public void anApplicationTheHostAcceptsSeatsTheApplicantAndASecondOneIsRefused() {
        Dialog request = bobApplies(3);
        assertTrue(request instanceof MicSeatApplyDialog);
        // A dialog's context wraps the activity it was shown on, so its base context tells whose
        // screen got the request: here, Alice's.
        assertSame(alice, ((ContextWrapper) request.getContext()).getBaseContext());
        assertEquals("Bob applies for a seat", text(request));

        // A second application while the first is pending only raises a toast; no second dialog
        // reaches the host.
        bobApplies(3);
        assertEquals("Already applied for a seat, please wait for the host to confirm", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shown(MicSeatApplyDialog.class));

        // Accepting runs the host's side, so Alice must be current before the tap.
        as(ALICE);
        tap(request, "Accept");
        assertFalse(request.isShowing());
        assertEquals("Bob", seatName(alice, 3));
        assertEquals("Bob", seatName(bob, 3));
        // Checks Alice's RoomManager state, not just her grid's views.
        assertEquals(BOB, seatOf(ALICE, 3).getUser().getId());
    }

    @Test
    public void anApplicationTheHostRejectsIsToldAndTheApplicantWaitsBeforeApplyingAgain() {
        Dialog request = bobApplies(3);

        as(ALICE);
        tap(request, "Reject");
        assertFalse(request.isShowing());
        assertEquals("The host rejected your seat application", ShadowToast.getTextOfLatestToast());
        assertEquals("", seatName(bob, 3));

        bobApplies(3);
        // After a rejection, applying again is refused by a toast, and the host gets no new
        // dialog.
        assertEquals("上麦申请已处理，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shown(MicSeatApplyDialog.class));
    }

    @Test
    public void anApplicationForASeatAnotherHasAppliedForIsRefusedAtOnce() {
        bobApplies(3);
        // enter() switches back to the last user it kept before logging Carol in, so as() is still
        // needed before Carol taps.
        ChatRoomActivity carol = enter("10003", "Carol", ROOM, ALICE);
        as("10003");
        seat(carol, 3).performClick();
        tap("上麦");
        settle();
        assertEquals("The host rejected your seat application", ShadowToast.getTextOfLatestToast());
        // Carol's application never reaches the host: the only apply dialog ever shown is Bob's.
        assertEquals(1, shown(MicSeatApplyDialog.class));
    }

    @Test
    public void anUnansweredApplicationTimesOutOnBothSidesAndCanBeMadeAgain() {
        Dialog request = bobApplies(3);

        // Moving the main looper's clock forward 15 seconds fires the pending timeouts; settle()
        // then runs what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        settle();
        assertFalse(request.isShowing());
        assertEquals("Timed out without a confirmation", ShadowToast.getTextOfLatestToast());
        assertEquals("", seatName(alice, 3));

        Dialog again = bobApplies(3);
        assertTrue(again instanceof MicSeatApplyDialog);
        assertTrue(again.isShowing());
        // The timed-out dialog and the new one make two shown in total, which proves the timeout
        // cleared Bob's pending state.
        assertEquals(2, shown(MicSeatApplyDialog.class));
    }

    @Test
    public void anInvitationTheInviteeAcceptsSeatsThemAndTheInvitedSeatIsRefreshed() {
        List<Integer> refreshed = new ArrayList<>();
        // The observer is registered after setUp, so it records only changes from the invitation
        // on. notifyItemChanged arrives through this payload overload, with a null payload when
        // none is given.
        alice.binding.micSeatView.seatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                refreshed.add(positionStart);
            }
        });

        Dialog invitation = aliceInvitesBob(4);
        assertEquals("Invited Bob to a seat, please wait for the confirmation", ShadowToast.getTextOfLatestToast());
        // Inviting to seat 4 refreshes exactly one adapter position, 3, because the grid's
        // positions start at 0 for seat 1.
        assertEquals(List.of(3), refreshed);
        assertTrue(invitation instanceof AnchorInviteDialog);
        // The invitation shows on Bob's screen, not the host's.
        assertSame(bob, ((ContextWrapper) invitation.getContext()).getBaseContext());
        assertEquals("Alice invites you to take a seat", text(invitation));

        as(BOB);
        tap(invitation, "Accept");
        assertFalse(invitation.isShowing());
        assertEquals("Bob", seatName(bob, 4));
        assertEquals("Bob", seatName(alice, 4));
    }

    @Test
    public void anInvitationTheInviteeRejectsIsToldToTheHost() {
        Dialog invitation = aliceInvitesBob(4);

        as(BOB);
        tap(invitation, "Reject");
        assertFalse(invitation.isShowing());
        // The host is told of the rejection by the latest toast, and seat 4 stays empty on her
        // grid.
        assertEquals("Bob rejected the seat invitation", ShadowToast.getTextOfLatestToast());
        assertEquals("", seatName(alice, 4));
    }

    @Test
    public void anUnansweredInvitationTimesOutOnBothSidesAndTheSeatCanBeOfferedAgain() {
        Dialog invitation = aliceInvitesBob(4);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        settle();
        assertFalse(invitation.isShowing());
        assertEquals("Inviting to a seat failed, please try again", ShadowToast.getTextOfLatestToast());

        Dialog again = aliceInvitesBob(4);
        assertEquals("Invited Bob to a seat, please wait for the confirmation", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isShowing());
        // One timed-out invitation plus the new one make two shown in total.
        assertEquals(2, shown(AnchorInviteDialog.class));
    }

    /** The user leaves the room by its exit button. */
    private static void leaves(String userId, ChatRoomActivity screen) {
        // The exit button asks for a confirmation, which is answered with "OK" once the main
        // thread has settled.
        as(userId);
        screen.binding.topExitText.performClick();
        settle();
        tap("OK");
    }

    @Test
    public void anInvitationFromAHostWhoLeftIsRefused() {
        // The invitation stays open on Bob's screen while Alice leaves, so his accept arrives
        // after the host is gone.
        Dialog invitation = aliceInvitesBob(4);
        leaves(ALICE, alice);

        as(BOB);
        tap(invitation, "Accept");
        assertEquals("Taking the seat failed, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(invitation.isShowing());
        assertEquals("", seatName(bob, 4));
    }

    @Test
    public void anApplicationFromAUserWhoLeftIsRefused() {
        // The request stays open on Alice's screen while Bob leaves, so her accept targets a user
        // no longer in the room.
        Dialog request = bobApplies(3);
        leaves(BOB, bob);

        as(ALICE);
        tap(request, "Accept");
        assertEquals("The user has already left the room", ShadowToast.getTextOfLatestToast());
        assertFalse(request.isShowing());
        assertEquals("", seatName(alice, 3));
    }

    @Test
    public void aUserInvitedFromTheBossSeatLeavesItABossSeat() {
        as(ALICE);
        // Bob is made a manager through the presenter, so he can take a seat himself without
        // applying.
        alice.presenter.setManager(BOB, true);
        settle();
        seat(alice, 3).performClick();
        tap("抱用户上麦");
        // The invite list is opened before Bob moves, and is used only after Bob has taken seat 8.
        Dialog inviteList = ShadowDialog.getLatestDialog();
        as(BOB);
        seat(bob, 8).performClick();
        tap("自己上麦");
        assertEquals("Bob", seatName(alice, 8));

        // Bob accepts while seated on seat 8, so the move to seat 3 has to free seat 8.
        Dialog invitation = aliceConfirmsBobFrom(inviteList);
        as(BOB);
        tap(invitation, "Accept");

        assertEquals("Bob", seatName(alice, 3));
        // The vacated seat 8 returns to the boss-seat status in both users' managers, and its boss
        // label is shown again.
        assertEquals(Seat.SeatStatus.BOSSPOS.status, seatOf(ALICE, 8).getStatus());
        assertEquals(Seat.SeatStatus.BOSSPOS.status, seatOf(BOB, 8).getStatus());
        assertEquals(android.view.View.VISIBLE, seat(alice, 8).findViewById(R.id.tv_item_boss).getVisibility());
    }
}
