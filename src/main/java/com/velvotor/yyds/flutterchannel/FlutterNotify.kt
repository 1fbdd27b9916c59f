package com.velvotor.yyds.flutterchannel

import android.os.Handler
import android.os.Looper
import boost.FlutterEngineHolder
import io.flutter.plugin.common.StandardMessageCodec

/**
 * Native events that the Flutter side listens to, Pigeon-style: each is a message on the channel
 * "dev.flutter.pigeon.FlutterNotify.<event>" of the shared engine, holding the list of its
 * arguments.
 */
object FlutterNotify {
    /** The hot value of the room the user is in changed. */
    fun notifyHotValue(roomId: String?, hotValue: Int) = send("notifyHotValue", roomId, hotValue)

    /** An event of the app's bus (e.g. "userKickout", "serverBlockUser"), sent from the main thread. */
    fun notifyEvent(event: String, value: Any?) {
        Handler(Looper.getMainLooper()).post { send(event, value) }
    }

    private fun send(event: String, vararg args: Any?) {
        val messenger = FlutterEngineHolder.getInstance().getFlutterEngine().dartExecutor.binaryMessenger
        messenger.send("dev.flutter.pigeon.FlutterNotify.$event", StandardMessageCodec.INSTANCE.encodeMessage(arrayListOf(*args)), null)
    }
}
