/*
 * Gives gifts in ALICE_ROOM, first as ALICE and then as CAROL. After each gift it checks the
 * giver's balance or knapsack and the receivers' gift values as the backend reports them.
 */
package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixririo.yyds.room.model.GiftListModel;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.UserBalanceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomApiGiftTest extends BackendTestBase {

    private int balance() throws Exception {
        Result<UserBalanceInfo> balance = new Result<>();
        RoomApi.getUserBalance(balance);
        return balance.await().getBalance();
    }

    /**
     * Returns the gift values of BOB and CAROL in ALICE_ROOM; index 0 is BOB, which the knapsack
     * test's check relies on.
     */
    private List<RoomUserInfo> giftValues() throws Exception {
        Result<List<RoomUserInfo>> values = new Result<>();
        RoomApi.getUserGiftValues(ALICE_ROOM, List.of(Long.valueOf(BOB), Long.valueOf(CAROL)), values);
        return values.await();
    }

    @Test
    public void givingAGiftCostsItsAmountPerReceiverAndRaisesTheirValues() throws Exception {
        Result<GiftListModel> gifts = new Result<>();
        RoomApi.getGiftList(gifts);
        assertEquals(3, gifts.await().getGiftList().size());
        // The gift at index 1 costs 10, and ALICE starts with a balance of 10000.
        assertEquals(10, gifts.data.getGiftList().get(1).getGiftAmount());
        assertEquals(10000, balance());

        Result<Boolean> give = new Result<>();
        RoomApi.giveGift(ALICE_ROOM, 2, List.of(Long.valueOf(BOB), Long.valueOf(CAROL)), 3, false, give);
        assertTrue(give.await());
        // Three of a gift costing 10 go to each of two receivers: 10 × 3 × 2 = 60, which leaves
        // 9940, and each receiver's value rises by 30.
        assertEquals(10000 - 10 * 3 * 2, balance());
        assertEquals(30, giftValues().get(0).getGiftValue());
        assertEquals(30, giftValues().get(1).getGiftValue());

        Result<String> clear = new Result<>();
        // Clearing the room's gift values brings BOB back to 0.
        RoomApi.clearUserGifts(ALICE_ROOM, true, clear);
        clear.await();
        assertEquals(0, giftValues().get(0).getGiftValue());
    }

    @Test
    public void knapsackGiftsAreTakenFromTheKnapsack() throws Exception {
        actAs(CAROL);
        Result<GiftListModel> gifts = new Result<>();
        RoomApi.getGiftList(gifts);
        assertEquals(5, gifts.await().getKnapsackList().get(0).getGiftCount());

        Result<Boolean> give = new Result<>();
        // The true flag takes the 4 gifts from CAROL's knapsack. Her count of 5 drops to 1, and
        // BOB's value becomes 4.
        RoomApi.giveGift(ALICE_ROOM, 1, List.of(Long.valueOf(BOB)), 4, true, give);
        give.await();
        Result<GiftListModel> after = new Result<>();
        RoomApi.getGiftList(after);
        assertEquals(1, after.await().getKnapsackList().get(0).getGiftCount());
        assertEquals(4, giftValues().get(0).getGiftValue());
    }
}
