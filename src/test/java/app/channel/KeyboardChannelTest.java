/*
 * Drives KeyboardChannel's method handler directly, with a Result that records each reply as a
 * string in order. One test covers four cases: the state request with no provider, the same
 * request with a provider, an unknown method, and a provider that throws.
 */
package app.channel;

import static org.junit.Assert.assertEquals;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardChannelTest {

    private final List<String> replies = new ArrayList<>();
    private final MethodChannel.Result result = new MethodChannel.Result() {
        @Override public void success(Object value) { replies.add("success " + value); }
        @Override public void error(String code, String message, Object details) { replies.add("error " + message); }
        @Override public void notImplemented() { replies.add("notImplemented"); }
    };

    @Test
    public void answersTheStateOnceAndAFailedReadOnlyWithItsError() {
        KeyboardChannel channel = new KeyboardChannel(new DartExecutor());
        // No provider is set yet, but the call still succeeds, with an empty map.
        channel.methodCallHandler.onMethodCall(new MethodCall("getKeyboardState", null), result);
        channel.setStateProvider(() -> Collections.singletonMap(4L, 5L));
        channel.methodCallHandler.onMethodCall(new MethodCall("getKeyboardState", null), result);
        // Any method other than getKeyboardState gets notImplemented.
        channel.methodCallHandler.onMethodCall(new MethodCall("other", null), result);
        // A throwing provider becomes an error reply carrying the exception's message, and nothing
        // is thrown out of onMethodCall.
        channel.setStateProvider(() -> { throw new IllegalStateException("no keyboard"); });
        channel.methodCallHandler.onMethodCall(new MethodCall("getKeyboardState", null), result);

        assertEquals(List.of("success {}", "success {4=5}", "notImplemented", "error no keyboard"), replies);
    }
}
