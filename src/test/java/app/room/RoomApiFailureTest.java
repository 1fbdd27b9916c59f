/*
 * Checks that error replies reach ApiCallback.onError in two forms: business codes from the
 * backend come with its message, and a dead server comes as code -1.
 */
package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.ixririo.yyds.room.model.GiftListModel;
import com.ixririo.yyds.room.model.RoomStateInfo;
import com.ixririo.yyds.room.model.UserBalanceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomApiFailureTest extends BackendTestBase {

    @Test
    public void businessCodesOtherThan200ReachOnErrorWithTheServersMessage() throws Exception {
        Result<RoomStateInfo> unknownRoom = new Result<>();
        // No room has ID 99999, so the backend answers 404.
        RoomApi.getRoomUserState("99999", unknownRoom);
        assertEquals(404, unknownRoom.finish().code);
        assertEquals("房间不存在", unknownRoom.message);

        // No token means no Authorization header, and the backend answers that with 401.
        actAs(null);
        Result<UserBalanceInfo> noToken = new Result<>();
        RoomApi.getUserBalance(noToken);
        assertEquals(401, noToken.finish().code);

        // The backend refuses user 10004 with 40101, even though the token has the usual form.
        actAs("10004");
        Result<GiftListModel> blocked = new Result<>();
        RoomApi.getGiftList(blocked);
        assertEquals(40101, blocked.finish().code);
        assertEquals("账号已被封禁", blocked.message);
    }

    @Test
    public void anUnreachableServerReachesOnErrorOnBothPaths() throws Exception {
        // Stopping the server first makes both requests fail, so each ends with -1 and a message.
        server.stop();
        Result<UserBalanceInfo> enqueued = new Result<>();
        RoomApi.getUserBalance(enqueued);
        assertEquals(-1, enqueued.finish().code);
        assertNotNull(enqueued.message);

        Result<GiftListModel> observed = new Result<>();
        RoomApi.getGiftList(observed);
        assertEquals(-1, observed.finish().code);
        assertFalse(observed.message.isEmpty());
    }
}
