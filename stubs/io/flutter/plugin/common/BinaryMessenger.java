// Stand-in for the Flutter embedding's BinaryMessenger: the host program's channel between native
// code and the Dart side, here delivering messages within the process (see DartExecutor).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Delivers message to the handler set on channel; callback gets its reply (null when none). */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Sets the handler for channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
