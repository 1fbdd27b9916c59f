/*
 * Checks the gift rankings of one room: three gifts go out under different acting users through
 * give, then the giver ranking and the receiver ranking are read back for order, totals and summed
 * values.
 */
package app.room;

import static org.junit.Assert.assertEquals;

import com.ixririo.yyds.room.model.RoomUserInfoExt;
import com.ixririo.yyds.room.model.RoomUserListInfoExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomApiRankingTest extends BackendTestBase {

    /**
     * Switches the acting user first, because the gift counts for whoever is acting; the recipient
     * goes as a numeric ID, and await blocks until the callback delivers.
     */
    private void give(String from, String to, int giftId) throws Exception {
        actAs(from);
        Result<Boolean> give = new Result<>();
        RoomApi.giveGift(ALICE_ROOM, giftId, List.of(Long.valueOf(to)), 1, false, give);
        give.await();
    }

    @Test
    public void rankingsSumTheGiftsGivenAndReceivedHighestFirst() throws Exception {
        give(BOB, CAROL, 2);
        give(ALICE, CAROL, 3);
        give(ALICE, BOB, 1);

        Result<RoomUserListInfoExt> contribution = new Result<>();
        // Only ALICE and BOB gave, so two rows; ALICE's 521 sums her gifts 3 and 1, which puts her
        // above BOB's single gift 2.
        RoomApi.getDailyRanking(ALICE_ROOM, 1, 20, 1, contribution);
        List<RoomUserInfoExt> rows = contribution.await().data;
        assertEquals(2, contribution.data.totalSize);
        assertEquals(ALICE, rows.get(0).getId());
        assertEquals(521, rows.get(0).getRankingShowValue(true, false));
        assertEquals(BOB, rows.get(1).getId());

        Result<List<RoomUserInfoExt>> charm = new Result<>();
        // BOB also received a gift, so getting back one row shows the list is cut to a single
        // entry, headed by CAROL's 530 from gifts 2 and 3.
        RoomApi.getWeeklyRanking(ALICE_ROOM, 1, 1, 2, charm);
        assertEquals(1, charm.await().size());
        assertEquals(CAROL, charm.data.get(0).getId());
        assertEquals(530, charm.data.get(0).getRankingShowValue(false, false));
    }
}
