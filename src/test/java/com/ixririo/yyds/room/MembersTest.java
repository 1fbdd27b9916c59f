package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ixririo.yyds.room.adapter.RoomPersonListAdapter;
import com.ixririo.yyds.room.dialog.GiftDialog;
import com.ixririo.yyds.room.dialog.RoomAudienceListDialog;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;
import com.ixririo.yyds.room.ui.widget.AudienceListPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.room.RoomApi;
import app.room.BackendTestBase;

@RunWith(RobolectricTestRunner.class)
public class MembersTest extends TwoPhonesTest {

    /**
     * The cast fails the test with a ClassCastException if the id is not a TextView.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Each row of the list page: a label, or a member as name/role/ranking, plus "+seat" when seated. */
    static List<String> rows(AudienceListPage page) {
        // Section headers and members share one adapter, so each row becomes one string and a page
        // compares as a plain List.
        List<String> rows = new ArrayList<>();
        for (RoomPersonListAdapter.AudienceRow row : page.adapter.getItems()) {
            // A row with a label is a section header and is kept as is. A member becomes
            // name/role/ranking, plus "+seat" when their status code equals OCCUPIED's. For
            // example, the seated host Alice with role 99 and ranking 0 gives "Alice/99/0+seat".
            rows.add(row.label != null ? row.label : row.userInfo.getName() + "/" + row.userInfo.getRole() + "/" + row.ranking
                    + (row.userInfo.getStatus() == com.ixririo.yyds.room.model.RoomUserInfo.Status.OCCUPIED.status ? "+seat" : ""));
        }
        return rows;
    }

    @Test
    public void thePeopleCountIsRightFromEntryAndOpensTheMemberListOfOnlineUsersAndRolesWhosePagesRefresh() {
        login("10001", "Alice");
        RoomDriver.call("RoomChannelApi", "createAndJoinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001"));
        ChatRoomActivity alice = openRoomScreen();
        // Alice alone in her new room counts as one.
        assertEquals("1", alice.binding.roomPeopleText.getText().toString());
        login("10002", "Bob");
        RoomDriver.call("RoomChannelApi", "joinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001"));
        ChatRoomActivity bob = openRoomScreen();
        // Bob's screen counts both Alice and himself.
        assertEquals("2", bob.binding.roomPeopleText.getText().toString());
        use("10001");
        ChatRoomActivity[] rooms = {alice, bob};

        // Tapping the people count opens the audience list dialog, and settle lets it load before
        // the latest dialog is taken.
        rooms[0].binding.roomPeopleText.performClick();
        settle();
        RoomAudienceListDialog list = (RoomAudienceListDialog) ShadowDialog.getLatestDialog();
        AudienceListPage online = list.adapter.itemPages.get(0);
        // Alice heads the manager section as the seated host, and Bob sits under the audience
        // header with ranking 1.
        assertEquals(List.of("管理员", "Alice/99/0+seat", "观众", "Bob/0/1"), rows(online));

        login("10003", "Carol");
        RoomDriver.call("RoomChannelApi", "joinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001"));
        openRoomScreen();
        use("10001");
        // Carol's join raises Alice's count to 3 before the list page is touched.
        assertEquals("3", rooms[0].binding.roomPeopleText.getText().toString());
        // The page is refreshed by hand, then read once the refresh has settled.
        online.refreshLayout.autoRefresh();
        settle();
        assertEquals(List.of("管理员", "Alice/99/0+seat", "观众", "Bob/0/1", "Carol/0/2"), rows(online));
        list.viewPager.setCurrentItem(1);
        settle();
        // The second page lists Carol alone, ranked 0 there.
        assertEquals(List.of("Carol/0/0"), rows(list.adapter.itemPages.get(1)));
    }

    @Test
    public void theUserCardShowsTheBackendDetailAndFollowsUnfollowsLeavesAFootprintMentionsAndGifts() throws Exception {
        ChatRoomActivity[] rooms = aliceAndBobInRoom();
        // The double-brace initializer passes the Result itself as addFootprint's callback, and
        // await returns the count the backend answers with. This first value is the baseline for
        // the check further down.
        String footprints = new BackendTestBase.Result<String>() {{ RoomApi.addFootprint("20001", "10002", 0, this); }}.await();

        Dialog card = openCard(rooms[0], "Bob");
        assertEquals("Bob", text(card, R.id.tv_name));
        assertEquals("ID：10002", text(card, R.id.tv_id));
        assertEquals("粉丝：0", text(card, R.id.tv_fans));
        assertEquals("关注", text(card, R.id.tv_follow));
        card.findViewById(R.id.tv_follow).performClick();
        settle();
        assertEquals("已关注", text(card, R.id.tv_follow));
        card.dismiss();
        card = openCard(rooms[0], "Bob");
        // The reopened card reads the fans count from the backend again, so the follow made above
        // shows as 1.
        assertEquals("粉丝：1", text(card, R.id.tv_fans));
        assertEquals("已关注", text(card, R.id.tv_follow));
        card.findViewById(R.id.tv_follow).performClick();
        settle();
        assertEquals("关注", text(card, R.id.tv_follow));
        String now = new BackendTestBase.Result<String>() {{ RoomApi.addFootprint("20001", "10002", 0, this); }}.await();
        // The rise of 3 covers the two openCard calls on Bob and this second addFootprint call.
        assertEquals(Integer.parseInt(footprints) + 3, Integer.parseInt(now));

        card.findViewById(R.id.tv_at).performClick();
        settle();
        Spanned input = rooms[0].binding.contentEditText.getText();
        assertEquals("@Bob ", input.toString());
        // The mention goes into Alice's input as "@Bob " with exactly one colour span over it.
        assertEquals(1, input.getSpans(0, input.length(), ForegroundColorSpan.class).length);

        // A fresh card is needed because the mention tap above left the previous card behind.
        openCard(rooms[0], "Bob").findViewById(R.id.tv_send_gift).performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftDialog);
    }

    @Test
    public void aMemberFollowsTheRoomAndUnfollowsItAgainWhileTheHostHasNoFollowButton() {
        login("10001", "Alice");
        RoomDriver.call("RoomChannelApi", "createAndJoinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001"));
        ChatRoomActivity alice = openRoomScreen();
        login("10002", "Bob");
        // the room as Flutter hands it over from the backend's room list: Bob does not follow it
        RoomDriver.call("RoomChannelApi", "joinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001").replace("}", ",\"followStatus\":2}"));
        ChatRoomActivity bob = openRoomScreen();
        assertEquals("收藏", bob.binding.roomCollectText.getText().toString());

        bob.binding.roomCollectText.performClick();
        settle();
        assertEquals("已收藏", bob.binding.roomCollectText.getText().toString());
        bob.binding.roomCollectText.performClick();
        settle();
        assertEquals("收藏", bob.binding.roomCollectText.getText().toString());
        // Only the member gets the follow button; on the host's own screen it is GONE.
        assertEquals(View.GONE, alice.binding.roomCollectText.getVisibility());
    }
}
