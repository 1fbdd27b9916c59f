package com.ixririo.yyds.room;

import org.junit.After;
import org.junit.Before;

import backend.BackendServer;

/**
 * Each test with the backend stand-in running and the app on its home screen (RoomDriver); a
 * subclass's own @Before runs after this one, its own @After before the server stops.
 */
public abstract class HomeTestBase {
    private BackendServer server;

    @Before
    public void startBackendAndHome() throws Exception {
        server = RoomDriver.startBackend();
        RoomDriver.startHome();
    }

    @After
    public void stopBackend() {
        server.stop();
    }
}
