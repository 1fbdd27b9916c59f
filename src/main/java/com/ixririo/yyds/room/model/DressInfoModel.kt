package com.ixririo.yyds.room.model

/**
 * 装扮模型
 */
data class DressInfoModel(
    var id: Long? = null,
    var adornName: String? = null,//装饰名称
    var adornDesc: String? = null,//装饰描述
    var adornIcon: String? = null,//装饰图标
    var adornStatus: String? = null,
    var adornType: String? = null/*装饰类型*/
)
