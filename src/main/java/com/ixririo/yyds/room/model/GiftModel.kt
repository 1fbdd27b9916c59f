/*
 * Holds one gift's display, pricing and ownership fields as mutable properties; numeric fields
 * default to zero and text fields to null.
 */
package com.ixririo.yyds.room.model

data class GiftModel(
    var giftIcon: String? = null,
    var giftName: String? = null,
    var giftAmount: Long = 0,
    var giftPrice: Double = 0.0,
    var createBy: String? = null,
    var createTime: String? = null,
    var giftId: Int = 0,
    var giftType: Int = 0,
    var privilegeId: Int = 0,
    var giftAnimFile: String? = null,
    var userId: Int = 0,
    var giftCount: Int = 0
)
