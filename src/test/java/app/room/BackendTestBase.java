/*
 * Each test gets its own backend server, started before the test and stopped after it, and begins
 * by acting as ALICE. The interceptor reads the token field on every request, so actAs can switch
 * users between calls without setting OkNet up again. Result turns OkNet's callbacks into values a
 * test can wait for.
 */
package app.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenvalor.oknet.INetInterceptor;
import com.fenvalor.oknet.OkNet;
import com.fenvalor.oknet.converter.gson.NetGsonConverterFactory;
import com.fenvalor.oknet.worker.okhttp3.OkHttpWorkerFactory;
import com.ixririo.yyds.BaseModel;
import com.ixririo.yyds.room.RoomDriver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import app.net.ApiCallback;
import app.util.ApiConfig;
import backend.BackendServer;

/**
 * Starts the backend stand-in for each test, points yyds.baseUrl at it and sets OkNet up the way
 * ApplicationHelper.initNetwork does, with the token of the user the test acts as.
 */
public abstract class BackendTestBase {

    /**
     * These are the user and room IDs the tests use; ALICE acts as the host of ALICE_ROOM in the
     * moderation test.
     */
    protected static final String ALICE = "10001";
    protected static final String BOB = "10002";
    protected static final String CAROL = "10003";
    protected static final String ALICE_ROOM = "20001";

    protected BackendServer server;
    /**
     * A null token means requests go out with no Authorization header.
     */
    protected String token;

    @Before
    public void startBackend() throws Exception {
        server = RoomDriver.startBackend();
        actAs(ALICE);
        Application app = RuntimeEnvironment.getApplication();
        OkNet.Companion.getInstance()
                .init(app)
                .addConverterFactory(NetGsonConverterFactory.Companion.create())
                .addWorkerFactory(OkHttpWorkerFactory.Companion.create())
                .setBaseUrl(ApiConfig.INSTANCE.getBaseUrl())
                .setBaseParserModel(BaseModel.class)
                .setNetInterceptor(new INetInterceptor.INetInterceptorAdapter() {
                    @Override
                    public void onInterceptHeader(@NotNull String url, @NotNull Map<String, String> header) {
                        // With no token the header is left out, which is how RoomApiFailureTest
                        // gets a 401.
                        if (token != null) {
                            header.put("Authorization", "Bearer " + token);
                        }
                    }
                })
                .setUseBaseParser(true);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected void actAs(String userId) {
        // actAs(BOB) sends Bearer token-10002, and actAs(null) clears the token.
        token = userId == null ? null : "token-" + userId;
    }

    /**
     * Collects one call's outcome; await idles the main looper, where OkNet delivers, until it
     * comes.
     */
    public static class Result<T> extends ApiCallback<T> {
        /**
         * finish polls done; the other fields hold the outcome once done is true.
         */
        public volatile boolean done;
        public boolean failed;
        public T data;
        public int code;
        public String message;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            // done is set after data, so by the time the loop sees done, the data is already in
            // place.
            done = true;
        }

        @Override
        public void onError(int code, @Nullable String message) {
            this.code = code;
            this.message = message;
            failed = true;
            done = true;
        }

        public Result<T> finish() throws InterruptedException {
            // Waits up to 10 seconds, idling the main looper every 5 ms so OkNet's delivery runs,
            // and fails with no answer if nothing arrives. It returns this so a test can read code
            // straight away.
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(5);
            }
            assertTrue("no answer", done);
            return this;
        }

        public T await() throws InterruptedException {
            finish();
            // Unlike finish, this also fails the test on an error reply and reports its code and
            // message. Tests that expect an error call finish instead.
            assertFalse("failed: " + code + " " + message, failed);
            return data;
        }
    }
}
