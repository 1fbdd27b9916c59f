/*
 * Checks two app-wide behaviours against the backend and the Flutter engine. In the first test,
 * each of two failing business codes must post its own event both on MessageBus and to a Flutter
 * notify channel, while a successful call posts nothing. In the second, a route opened from native
 * code starts the Flutter container activity with the page URL and every parameter but openType.
 */
package com.ixririo.yyds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.ixririo.yyds.core.RouterHelper;
import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.RoomDriver;
import com.ixririo.yyds.room.model.GiftListModel;

import io.flutter.plugin.common.BinaryMessenger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.room.BackendTestBase.Result;
import app.room.RoomApi;
import backend.BackendServer;
import boost.FlutterEngineHolder;
import bus.MessageBus;

@RunWith(RobolectricTestRunner.class)
public class ApplicationHelperTest {

    @Test
    public void businessCodes401And40101PostTheirEventsWhile200Passes() throws Exception {
        // The backend is stopped in finally, so a failed assertion does not leave it running.
        BackendServer server = RoomDriver.startBackend();
        try {
            // The helper is handed an activity that is built but never created.
            ApplicationHelper.Companion.getInstance().initWithActivity(Robolectric.buildActivity(Activity.class).get());
            List<String> events = new ArrayList<>();
            List<String> toFlutter = new ArrayList<>();
            BinaryMessenger messenger = FlutterEngineHolder.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger();
            // Each key gets a bus observer and a Flutter handler that both append the key, so the
            // two lists must match in order.
            for (String key : new String[]{"userKickout", "serverBlockUser"}) {
                // Resets the key on the bus before observing it, so only this test's observer
                // records events.
                MessageBus.getInstance().remove(key);
                MessageBus.getInstance().channel(key).observeForever(value -> events.add(key));
                messenger.setMessageHandler("dev.flutter.pigeon.FlutterNotify." + key, (message, reply) -> toFlutter.add(key));
            }

            UserData user = UserData.Companion.getInstance();
            // With no token the call ends in 401, which must post userKickout; the token-10004
            // user then gets 40101, which must post serverBlockUser.
            user.setAccessToken(null);
            Result<GiftListModel> noToken = new Result<>();
            RoomApi.getGiftList(noToken);
            assertEquals(401, noToken.finish().code);
            user.setAccessToken("token-10004");
            Result<GiftListModel> blocked = new Result<>();
            RoomApi.getGiftList(blocked);
            assertEquals(40101, blocked.finish().code);
            assertEquals(List.of("userKickout", "serverBlockUser"), events);
            assertEquals(List.of("userKickout", "serverBlockUser"), toFlutter);

            // The token-10001 call succeeds, and after idling the main looper, so that anything
            // posted has run, the bus list still holds only the two earlier events.
            user.setAccessToken("token-10001");
            Result<GiftListModel> passed = new Result<>();
            RoomApi.getGiftList(passed);
            assertNotNull(passed.await());
            ShadowLooper.idleMainLooper();
            assertEquals(List.of("userKickout", "serverBlockUser"), events);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRouteFromNativeCodeOpensItsFlutterPageWithoutTheOpenType() {
        // The home activity must be set up first; the started intent is then read from its shadow.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("openType", 1);
        params.put("userId", "10002");
        // openType must be dropped, so the page gets only userId.
        RouterHelper.INSTANCE.openPage(params, RouterHelper.INSTANCE.getMineHomePageUrl());

        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(FlutterBoostActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("so://flutter/MineHomePage", page.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        assertEquals(Map.of("userId", "10002"), page.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM));
    }
}
