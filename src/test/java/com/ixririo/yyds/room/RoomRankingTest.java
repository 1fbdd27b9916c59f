/*
 * Checks the room's ranking dialog as Bob, after two gifts are given through RoomApi. The
 * contribution entry opens the dialog, and rows() reads back each page's daily or weekly list as
 * text. A second test opens the dialog from the hour-ranking entry and checks which page it starts
 * on.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.room.BackendTestBase;
import app.room.RoomApi;

/** The room's rankings (RoomRankingDialog): what was given and received there, daily and weekly. */
@RunWith(RobolectricTestRunner.class)
public class RoomRankingTest extends GiftRoomTestBase {

    /** The rows that a ranking page's daily (0) or weekly (1) list shows: name and value. */
    static String rows(Dialog ranking, int page, int list) {
        // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child. The
        // page's holder is looked up there by adapter position, so that page must already have a
        // view.
        RecyclerView pages = (RecyclerView) ((ViewPager2) ranking.findViewById(R.id.viewpager)).getChildAt(0);
        RecyclerView rows = pages.findViewHolderForAdapterPosition(page).itemView
                .findViewById(list == 0 ? R.id.list_daily : R.id.list_week).findViewById(R.id.recyclerView);
        pass(20);
        StringBuilder shown = new StringBuilder();
        // Joins the visible rows as "name value", separated by ", ". For example, two rows give
        // "Carol 20, Alice 5". No rows give "", which is the case the tests' await conditions wait
        // past.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            shown.append(i == 0 ? "" : ", ").append(text(row, R.id.tv_name)).append(' ').append(text(row, R.id.tv_value));
        }
        return shown.toString();
    }

    @Test
    public void theDailyAndWeeklyListsComeOrderedByValueWithTheirRules() throws Exception {
        ChatRoomActivity bob = enter("10002", "Bob", ROOM);
        // The asserted totals imply gift 1 counts 1 and gift 2 counts 10 per piece. Five of gift 1
        // to 10001 make Alice 5, and two of gift 2 to 10003 make Carol 20. Bob, who gave both,
        // totals 5 + 20 = 25. Only the second call's result is awaited.
        RoomApi.giveGift("20002", 1, List.of(10001L), 5, false, new BackendTestBase.Result<>());
        BackendTestBase.Result<Boolean> given = new BackendTestBase.Result<>();
        RoomApi.giveGift("20002", 2, List.of(10003L), 2, false, given);
        given.await();

        bob.binding.roomContributeLayout.performClick();
        Dialog ranking = ShadowDialog.getLatestDialog();
        pass(100);
        await(() -> !rows(ranking, 0, 0).isEmpty());
        // Page 0, reached from the contribution entry, lists what was given, so Bob is the only
        // row.
        assertEquals("Bob 25", rows(ranking, 0, 0));

        ((ViewPager2) ranking.findViewById(R.id.viewpager)).setCurrentItem(1);
        pass(1000);
        await(() -> !rows(ranking, 1, 0).isEmpty());
        // Page 1 lists what was received, ordered by value: 20 before 5.
        assertEquals("Carol 20, Alice 5", rows(ranking, 1, 0));
        RecyclerView pages = (RecyclerView) ((ViewPager2) ranking.findViewById(R.id.viewpager)).getChildAt(0);
        // Switches page 1 to its weekly list. The same gifts fall inside the week, so the rows
        // match the daily ones.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_week_ranking).performClick();
        await(() -> !rows(ranking, 1, 1).isEmpty());
        assertEquals("Carol 20, Alice 5", rows(ranking, 1, 1));

        ranking.findViewById(R.id.tv_rule).performClick();
        Dialog rule = ShadowDialog.getLatestDialog();
        assertEquals("每日0点至24点时间内，用户在语音房内收到礼物累计总魅力值。",
                text(rule, R.id.tv_daily_intro));
    }

    @Test
    public void theHourRankingOpensOnTheCharmList() throws Exception {
        ChatRoomActivity bob = enter("10002", "Bob", ROOM);
        bob.binding.hourRankingLayout.performClick();
        Dialog ranking = ShadowDialog.getLatestDialog();
        pass(100);
        // Opened from the hour-ranking entry, the dialog starts on page 1, not page 0.
        assertEquals(1, ((ViewPager2) ranking.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
