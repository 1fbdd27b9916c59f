package com.velvotor.yyds.flutterchannel

import app.util.JsonUtils
import com.google.gson.reflect.TypeToken
import entity.InfoItem
import entity.RoomSession
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/**
 * The calls that the Flutter side makes to native code about the user, Pigeon-style: each call is
 * a message on the channel "dev.flutter.pigeon.NativeUserApi.<call>" holding the list of its
 * arguments (the user as a map of its fields, the dress list as a list of such maps). The reply is
 * [null] once the call returns, or [error name, message, null] when it throws.
 */
interface NativeUserApi {
    fun loginSuccess(token: String, user: RoomSession)

    fun logout()

    fun tokenExpired()

    fun serverBlockUser()

    fun updateUserInfo(user: RoomSession)

    fun updatePersonalizedDressList(dressList: MutableList<InfoItem>, dataVersion: Long)

    companion object {
        private val codec = StandardMessageCodec.INSTANCE

        /** Binds api to the calls arriving on messenger; a null api unbinds them. */
        fun setUp(messenger: BinaryMessenger, api: NativeUserApi?) {
            bind(messenger, "loginSuccess", api) { it.loginSuccess(args[0] as String, bean(args[1], RoomSession::class.java)) }
            bind(messenger, "logout", api) { it.logout() }
            bind(messenger, "tokenExpired", api) { it.tokenExpired() }
            bind(messenger, "serverBlockUser", api) { it.serverBlockUser() }
            bind(messenger, "updateUserInfo", api) { it.updateUserInfo(bean(args[0], RoomSession::class.java)) }
            bind(messenger, "updatePersonalizedDressList", api) {
                val type = object : TypeToken<MutableList<InfoItem>>() {}.type
                it.updatePersonalizedDressList(JsonUtils.gson.fromJson(JsonUtils.gson.toJsonTree(args[0]), type), (args[1] as Number).toLong())
            }
        }

        private class Call(val args: List<Any?>)

        private fun bind(messenger: BinaryMessenger, name: String, api: NativeUserApi?, call: Call.(NativeUserApi) -> Unit) {
            val channel = "dev.flutter.pigeon.NativeUserApi.$name"
            if (api == null) {
                messenger.setMessageHandler(channel, null)
                return
            }
            messenger.setMessageHandler(channel) { message, reply ->
                val result = try {
                    Call(codec.decodeMessage(message) as List<Any?>? ?: emptyList()).call(api)
                    listOf(null)
                } catch (e: Throwable) {
                    listOf(e.javaClass.simpleName, e.toString(), null)
                }
                reply.reply(codec.encodeMessage(ArrayList(result)))
            }
        }

        private fun <T> bean(value: Any?, type: Class<T>): T = JsonUtils.gson.fromJson(JsonUtils.gson.toJsonTree(value), type)
    }
}
