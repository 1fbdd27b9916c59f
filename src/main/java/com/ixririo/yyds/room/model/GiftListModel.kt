/*
 * Groups gift entries into three separate lists, all using GiftModel.
 */
package com.ixririo.yyds.room.model

data class GiftListModel(
    var giftList: List<GiftModel>,
    var privilegeList: List<GiftModel>,
    var knapsackList: List<GiftModel>
)
