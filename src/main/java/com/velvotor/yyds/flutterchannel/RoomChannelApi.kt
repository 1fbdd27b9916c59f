package com.velvotor.yyds.flutterchannel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/**
 * The calls that the Flutter side makes to native code about rooms, Pigeon-style: each call is a
 * message on the channel "dev.flutter.pigeon.RoomChannelApi.<call>" holding the list of its
 * arguments (the room info as its JSON text; user and room IDs as numbers). The reply is [null]
 * once the call returns, or [error name, message, null] when it throws.
 */
interface RoomChannelApi {
    fun createAndJoinRoom(str: String)

    fun joinRoom(str: String)

    fun onCloseLottery()

    fun onCancelBlacklist(userId: Long, streamId: Long)

    fun onCancelSilence(userId: Long, streamId: Long)

    fun onCancelManager(userId: Long, streamId: Long)

    companion object {
        private val codec = StandardMessageCodec.INSTANCE

        /** Binds api to the calls arriving on messenger; a null api unbinds them. */
        fun setUp(messenger: BinaryMessenger, api: RoomChannelApi?) {
            bind(messenger, "createAndJoinRoom", api) { it.createAndJoinRoom(args[0] as String) }
            bind(messenger, "joinRoom", api) { it.joinRoom(args[0] as String) }
            bind(messenger, "onCloseLottery", api) { it.onCloseLottery() }
            bind(messenger, "onCancelBlacklist", api) { it.onCancelBlacklist(long(0), long(1)) }
            bind(messenger, "onCancelSilence", api) { it.onCancelSilence(long(0), long(1)) }
            bind(messenger, "onCancelManager", api) { it.onCancelManager(long(0), long(1)) }
        }

        private class Call(val args: List<Any?>) {
            fun long(index: Int): Long = (args[index] as Number).toLong()
        }

        private fun bind(messenger: BinaryMessenger, name: String, api: RoomChannelApi?, call: Call.(RoomChannelApi) -> Unit) {
            val channel = "dev.flutter.pigeon.RoomChannelApi.$name"
            if (api == null) {
                messenger.setMessageHandler(channel, null)
                return
            }
            messenger.setMessageHandler(channel) { message, reply ->
                val result = try {
                    @Suppress("UNCHECKED_CAST")
                    Call(codec.decodeMessage(message) as List<Any?>? ?: emptyList()).call(api)
                    listOf(null)
                } catch (e: Throwable) {
                    listOf(e.javaClass.simpleName, e.toString(), null)
                }
                reply.reply(codec.encodeMessage(ArrayList(result)))
            }
        }
    }
}
