/*
 * Walks through one moderation story in ALICE_ROOM, reading each step back from the backend. The
 * host ALICE makes BOB a manager. BOB then silences CAROL and blacklists her.
 */
package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixririo.yyds.room.model.RoomStateInfo;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.RoomUserListInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomApiModerationTest extends BackendTestBase {

    /**
     * Switches to userId before asking and leaves that identity in place, so the test calls actAs
     * again after each use.
     */
    private RoomStateInfo stateOf(String userId) throws Exception {
        actAs(userId);
        Result<RoomStateInfo> state = new Result<>();
        RoomApi.getRoomUserState(ALICE_ROOM, state);
        return state.await();
    }

    /**
     * Adding a footprint as userId is how a user enters the room here.
     */
    private void enter(String userId) throws Exception {
        actAs(userId);
        Result<String> footprint = new Result<>();
        RoomApi.addFootprint(ALICE_ROOM, "", 1, footprint);
        footprint.await();
    }

    @Test
    public void hostMakesAManagerWhoSilencesAndKicksOut() throws Exception {
        // CAROL enters first so that she is in the room's user list, which BOB reads later.
        enter(CAROL);
        actAs(ALICE);
        Result<Boolean> manager = new Result<>();
        RoomApi.setRoomManager(BOB, ALICE_ROOM, true, manager);
        assertTrue(manager.await());
        assertEquals(RoomUserInfo.UserRole.MANAGER.role, stateOf(BOB).getRole());
        actAs(ALICE);
        Result<List<RoomUserInfo>> roles = new Result<>();
        RoomApi.getRoomRoleList(ALICE_ROOM, 100, 1, roles);
        // BOB comes second in the role list.
        assertEquals(BOB, roles.await().get(1).getId());

        actAs(BOB);
        Result<Boolean> silence = new Result<>();
        RoomApi.setUserShutUp(CAROL, ALICE_ROOM, true, silence);
        assertTrue(silence.await());
        assertEquals(1, stateOf(CAROL).getShutFlag());
        actAs(BOB);
        Result<RoomUserListInfo> users = new Result<>();
        RoomApi.getRoomUserList(ALICE_ROOM, 20, 1, 0, users);
        // The first listed user can no longer speak.
        assertEquals(false, users.await().data.get(0).isCanSpeak());

        actAs(BOB);
        Result<Boolean> kick = new Result<>();
        RoomApi.operateBlacklist(CAROL, ALICE_ROOM, kick);
        assertTrue(kick.await());
        assertEquals(1, stateOf(CAROL).getBlackFlag());
        // stateOf(CAROL) left CAROL as the current user, so this is CAROL trying to come back in.
        // The blacklist makes the answer 403, and finish is used because an error is expected.
        Result<String> back = new Result<>();
        RoomApi.addFootprint(ALICE_ROOM, "", 1, back);
        assertEquals(403, back.finish().code);
        actAs(BOB);
        Result<Integer> count = new Result<>();
        RoomApi.getRoomUserCount(ALICE_ROOM, count);
        assertEquals(0, (int) count.await());
    }
}
