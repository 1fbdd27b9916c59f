/*
 * Checks that NativeUserApi calls sent as Flutter sends them reach the room side. loginSuccess
 * connects ZimManager as that user and logout disconnects it. A rename shows on RoomManager's room
 * user, and a dress list ends up in the user's extended data on the in-process ZIM server.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixririo.yyds.room.manager.RoomManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.zim.ZimManager;

/** Each NativeUserApi call that Flutter makes goes on to the room service (RoomService2). */
@RunWith(RobolectricTestRunner.class)
public class NativeUserApiTest extends HomeTestBase {
    @Test
    public void loginSuccessSignsTheUserInToTheRoomSdkAndLogoutSignsOut() {
        RoomDriver.login("10001", "Alice");
        assertTrue(ZimManager.getInstance().isConnected());
        assertEquals("10001", ZimManager.getInstance().userId);

        RoomDriver.call("NativeUserApi", "logout");
        assertFalse(ZimManager.getInstance().isConnected());
    }

    @Test
    public void updateUserInfoRenamesTheUserInTheRoom() {
        RoomDriver.login("10001", "Alice");
        RoomDriver.call("RoomChannelApi", "createAndJoinRoom", RoomDriver.roomJson("20201", "Alice的房间", "10001"));
        RoomDriver.openRoomScreen();

        Map<String, Object> user = new HashMap<>();
        // The user ID is a Long, as RoomDriver.login encodes it.
        user.put("userId", 10001L);
        user.put("nickName", "Alice2");
        RoomDriver.call("NativeUserApi", "updateUserInfo", user);

        assertEquals("Alice2", RoomManager.getInstance().getRoomUser("10001").getName());
    }

    @Test
    public void updatePersonalizedDressListSyncsTheDressToTheRoomSdk() {
        RoomDriver.login("10001", "Alice");
        Map<String, Object> avatarFrame = new HashMap<>();
        avatarFrame.put("type", "1");
        avatarFrame.put("value", "dress/1.png");
        RoomDriver.call("NativeUserApi", "updatePersonalizedDressList", new ArrayList<>(List.of(avatarFrame)), 7L);

        List<String> extendedData = new ArrayList<>();
        // The extended data is read back from the server rather than locally, so the check covers
        // what was actually synced. The callback keeps the first user's extendedData.
        ZimManager.getInstance().queryServerUsersInfo(new ArrayList<>(List.of("10001")), (users, flag, code) -> extendedData.add(users.get(0).extendedData));
        // The main looper is run so that the query's callback has filled the list before it is
        // read.
        ShadowLooper.idleMainLooper();
        // The extended data is a larger string that holds the frame's path, so only containment is
        // checked.
        assertTrue(extendedData.get(0).contains("dress/1.png"));
    }
}
