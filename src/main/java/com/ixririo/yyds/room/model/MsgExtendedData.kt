/*
 * Carries extra message data about the sender, receiver, dress items and gifts, and converts it to
 * and from JSON through JsonUtils.
 */
package com.ixririo.yyds.room.model

import android.text.TextUtils
import app.util.JsonUtils

class MsgExtendedData(
    var sender: String? = "",
    var receiver: String? = "",
) {
    var senderAvatar: String? = null
    var senderName: String? = ""
    var receiverName: String? = ""
    var dressAvatar: String? = null
    var dressBubble: String? = null
    var dressWaves: String? = null
    var dressEntry: String? = null
    var dressMount: String? = null

    var giftName: String? = ""
    var giftIcon: String? = ""
    var giftCount: Int = 0//当前数量
    var giftShowCount: Int = 0//显示数量
    var giftCombo: Boolean = false
    var giftAnim: String? = ""
    var privilegeId: Int = -1
    var micGiftValue: Map<String, Int>? = null //麦上礼物值
    var role: Int = -1
    var senderCanSpeak: Boolean = true

    val receiverCount: Int
        get() {
            // Counts comma-separated receivers: null or empty gives 0, "a" gives 1 and "a,b,c"
            // gives 3; split keeps empty pieces, so "a," gives 2.
            return when {
                TextUtils.isEmpty(this.receiver) -> 0
                !this.receiver!!.contains(",") -> 1
                else -> this.receiver!!.split(",").size
            }
        }

    fun isDefValue(s: String?): Boolean {
        // Matches only the literal text "null", not a real null reference.
        return TextUtils.equals("null", s)
    }

    fun toJson(): String {
        return JsonUtils.toJson(this)
    }

    companion object {
        /**
         * A null input returns null without calling JsonUtils.
         */
        fun fromJson(json: String?): MsgExtendedData? =
            if (json != null) JsonUtils.toModel<MsgExtendedData>(json, MsgExtendedData::class.java) else null
    }

}
