/*
 * Drives the room API against the backend as different users: entering ALICE's room and listing
 * its members and roles, reading a user's card and worn dresses, and ordering hot rooms by what
 * gifts add. Each test calls actAs before the calls whose result depends on who is asking.
 */
package app.room;

import static org.junit.Assert.assertEquals;

import com.ixririo.yyds.room.model.DressInfoModel;
import com.ixririo.yyds.room.model.RoomInfo;
import com.ixririo.yyds.room.model.RoomStateInfo;
import com.ixririo.yyds.room.model.RoomUserDetailBean;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.RoomUserListInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomApiRoomsTest extends BackendTestBase {

    @Test
    public void enteringARoomShowsItsInfoAndCountsTheMember() throws Exception {
        actAs(BOB);
        Result<RoomStateInfo> state = new Result<>();
        RoomApi.getRoomUserState(ALICE_ROOM, state);
        RoomInfo room = state.await().getRoomInfo();
        assertEquals(ALICE_ROOM, room.getRoomId());
        assertEquals(ALICE, room.getUserId());
        assertEquals(0, state.data.getRole());
        assertEquals(2, state.data.getFollowStatus());

        // Each footprint counts for the acting user, so BOB enters first and ALICE enters only
        // after actAs(ALICE); both entries are needed for the member total of 2 below.
        Result<String> bobEnters = new Result<>();
        RoomApi.addFootprint(ALICE_ROOM, "", 1, bobEnters);
        bobEnters.await();
        actAs(ALICE);
        Result<String> aliceEnters = new Result<>();
        RoomApi.addFootprint(ALICE_ROOM, "", 1, aliceEnters);
        aliceEnters.await();

        // Higher roles first: the host before the audience.
        Result<RoomUserListInfo> users = new Result<>();
        RoomApi.getRoomUserList(ALICE_ROOM, 20, 1, 0, users);
        List<RoomUserInfo> rows = users.await().data;
        assertEquals(2, users.data.totalSize);
        assertEquals(ALICE, rows.get(0).getId());
        assertEquals(RoomUserInfo.UserRole.HOST.role, rows.get(0).getRole());
        assertEquals(BOB, rows.get(1).getId());

        // Only ALICE appears in the role list, so BOB's entry as a member gives him no role.
        Result<List<RoomUserInfo>> roles = new Result<>();
        RoomApi.getRoomRoleList(ALICE_ROOM, 100, 1, roles);
        assertEquals(1, roles.await().size());
        assertEquals(ALICE, roles.data.get(0).getId());
    }

    @Test
    public void userCardShowsTheUserAndTheDressTheyWear() throws Exception {
        actAs(BOB);
        Result<RoomUserDetailBean> detail = new Result<>();
        RoomApi.getUserDetail(ALICE, detail);
        assertEquals("Alice", detail.await().friendsInfo.getName());
        assertEquals(5, detail.data.getUserLevel().getLevel());

        Result<List<DressInfoModel>> dresses = new Result<>();
        // Two dresses come back for ALICE, and the one she wears, adorn status "1", comes first.
        RoomApi.getDressList(1, ALICE, dresses);
        assertEquals(2, dresses.await().size());
        assertEquals("1", dresses.data.get(0).getAdornStatus());
    }

    @Test
    public void hotRoomsComeHighestFirst() throws Exception {
        actAs(ALICE);
        Result<Boolean> gift = new Result<>();
        // One gift to a user in room 20002 gives that room a hot value of 520, which ranks it
        // above ALICE_ROOM, where this test gives nothing.
        RoomApi.giveGift("20002", 3, List.of(Long.valueOf(BOB)), 1, false, gift);
        gift.await();

        Result<List<RoomInfo>> rooms = new Result<>();
        // Rooms come back highest hot value first, so the gifted room is at index 0.
        RoomApi.queryRoomList(3, 20, 1, rooms);
        assertEquals("20002", rooms.await().get(0).getRoomId());
        assertEquals(520, rooms.data.get(0).getHotValue());
        assertEquals(ALICE_ROOM, rooms.data.get(1).getRoomId());
    }
}
