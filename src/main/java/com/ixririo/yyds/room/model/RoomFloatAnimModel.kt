/*
 * Mutable holder for one gift event, pairing sender and receiver details with the gift URL, name
 * and count, plus the giftCombo and isSender flags.
 */
package com.ixririo.yyds.room.model

data class RoomFloatAnimModel(
  var userId: String? = null,
  var senderName: String? = null,
  var senderAvatar: String? = null,
  var receiverName: String? = null,
  var receiverId: String? = null,
  var receiverNum: Int = 0,
  var giftUrl: String? = null,
  var giftName: String? = null,
  var giftCount: Int = 0,
  var giftCombo: Boolean = false,
  var  isSender: Boolean = false
)
