package com.ixririo.yyds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.model.GiftListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.room.BackendTestBase.Result;
import app.room.RoomApi;
import backend.BackendServer;
import bus.MessageBus;

@RunWith(RobolectricTestRunner.class)
public class ApplicationHelperTest {

    @Test
    public void businessCodes401And40101PostTheirEventsWhile200Passes() throws Exception {
        BackendServer server = new BackendServer();
        server.start(0);
        System.setProperty("yyds.baseUrl", server.baseUrl());
        try {
            ApplicationHelper.Companion.getInstance().initWithActivity(Robolectric.buildActivity(Activity.class).get());
            List<String> events = new ArrayList<>();
            for (String key : new String[]{"userKickout", "serverBlockUser"}) {
                MessageBus.getInstance().remove(key);
                MessageBus.getInstance().channel(key).observeForever(value -> events.add(key));
            }

            UserData user = UserData.Companion.getInstance();
            user.setAccessToken(null);
            Result<GiftListModel> noToken = new Result<>();
            RoomApi.getGiftList(noToken);
            assertEquals(401, noToken.finish().code);
            user.setAccessToken("token-10004");
            Result<GiftListModel> blocked = new Result<>();
            RoomApi.getGiftList(blocked);
            assertEquals(40101, blocked.finish().code);
            assertEquals(List.of("userKickout", "serverBlockUser"), events);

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
}
