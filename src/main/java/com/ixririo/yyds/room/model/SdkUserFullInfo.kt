/*
 * Holds a user's ID, name, avatar URL and raw extended-data JSON, and exposes level and dress URLs
 * read from the parsed RoomUserExtendedData, with null or 0 when nothing parses.
 */
package com.ixririo.yyds.room.model

import app.util.JsonUtils

data class SdkUserFullInfo(
    var userID: String = "",
    var userName: String = "",
    var userAvatarUrl: String = "",
    var extendedData: String = ""
) {

    // Parsed lazily from extendedData on first access
    var userExtended: RoomUserExtendedData? = null
        get() {
            // Only a non-null result is cached, so a failed parse is retried on each access; once
            // cached, later edits to extendedData are not re-read, and assigning userExtended
            // replaces the cached value.
            if (field == null) {
                field = JsonUtils.fromJson(extendedData, RoomUserExtendedData::class.java)
            }
            return field
        }

    val userLevel: Int
        get() = userExtended?.level ?: 0

    val avatarUrl: String?
        get() = userExtended?.avatar

    val dressAvatarUrl: String?
        get() = userExtended?.dressAvatar

    val dressChatBubbleUrl: String?
        get() = userExtended?.dressBubble

    val dressEntryUrl: String?
        get() = userExtended?.dressEntry

    val dressMountUrl: String?
        get() = userExtended?.dressMount
}
