/*
 * Nullable user profile fields filled from saved JSON or a room session; privilegeId defaults to
 * 0.
 */
package com.ixririo.yyds.core.datacentral

data class UserModel(
    var userId: Long? = null,
    var userName: String? = null,
    var nickName: String? = null,
    var realName: String? = null,
    var userMobile: String? = null,
    var gender: String? = null,
    var birthday: String? = null,
    var avatar: String? = null,
    var privilegeId: Int = 0
)
