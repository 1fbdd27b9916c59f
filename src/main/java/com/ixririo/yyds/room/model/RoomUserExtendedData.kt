/*
 * Mutable record of a user's room extras: avatar, five dress URLs, level, two invisible states and
 * a privilege ID; SdkUserFullInfo builds it from its extendedData JSON.
 */
package com.ixririo.yyds.room.model

data class RoomUserExtendedData(
    var avatar: String? = null,
    var dressAvatar: String? = null,
    var dressBubble: String? = null,
    var dressEntry: String? = null,
    var dressMount: String? = null,
    var dressWaves: String? = null,
    var level: Int = 0,
    var contributeInvisibleState: Int = 0,
    var roomInvisibleState: Int = 0,
    var privilegeId: Int = 0
)
