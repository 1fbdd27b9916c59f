/*
 * Follows and unfollows a room and a user as BOB through RoomApi, reading each change back from
 * the backend. A second test checks that signing in raises BOB's points.
 */
package app.room;

import static org.junit.Assert.assertEquals;

import com.ixririo.yyds.room.model.EmptyModel;
import com.ixririo.yyds.room.model.RoomFollowBean;
import com.ixririo.yyds.room.model.RoomStateInfo;
import com.ixririo.yyds.room.model.RoomUserDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomApiFollowTest extends BackendTestBase {

    /**
     * Fetches the detail as whichever user actAs set last.
     */
    private RoomUserDetailBean detailOf(String userId) throws Exception {
        Result<RoomUserDetailBean> detail = new Result<>();
        RoomApi.getUserDetail(userId, detail);
        return detail.await();
    }

    @Test
    public void followingARoomAndAUserIsReadBack() throws Exception {
        actAs(BOB);
        Result<RoomFollowBean> follow = new Result<>();
        // Status 1 follows and status 2 unfollows; the reply echoes the status that was set.
        RoomApi.setRoomFollow(ALICE_ROOM, 1, follow);
        assertEquals(1, follow.await().getFollowStatus());
        Result<RoomStateInfo> state = new Result<>();
        RoomApi.getRoomUserState(ALICE_ROOM, state);
        assertEquals(1, state.await().getFollowStatus());
        Result<RoomFollowBean> unfollow = new Result<>();
        RoomApi.setRoomFollow(ALICE_ROOM, 2, unfollow);
        assertEquals(2, unfollow.await().getFollowStatus());

        Result<EmptyModel> followUser = new Result<>();
        RoomApi.setUserFollow(true, ALICE, followUser);
        followUser.await();
        // Seen by BOB, ALICE is followed and has one fan, and BOB follows one user.
        RoomUserDetailBean alice = detailOf(ALICE);
        assertEquals(1, alice.getFollowStatus());
        assertEquals(1, alice.getFirendsFansSize());
        assertEquals(1, detailOf(BOB).getFirendsAttentionSize());
        Result<EmptyModel> unfollowUser = new Result<>();
        RoomApi.setUserFollow(false, ALICE, unfollowUser);
        unfollowUser.await();
        // Unfollowing brings ALICE's fan count back to 0.
        assertEquals(0, detailOf(ALICE).getFirendsFansSize());
    }

    @Test
    public void signInEarnsAPoint() throws Exception {
        actAs(BOB);
        // signIn takes no callback, so the test polls BOB's detail every 20 ms, for up to 10
        // seconds, until a point shows.
        RoomApi.signIn(3);
        long end = System.currentTimeMillis() + 10_000;
        while (detailOf(BOB).getUserLevel().getCurrentPoint() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // One sign-in earns exactly one point.
        assertEquals(1, detailOf(BOB).getUserLevel().getCurrentPoint());
    }
}
