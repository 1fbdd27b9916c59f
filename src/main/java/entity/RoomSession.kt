package entity

/**
 * The signed-in user as the Flutter side sends it (NativeUserApi.loginSuccess, updateUserInfo).
 */
data class RoomSession(
    var userId: Long? = null,
    var userName: String? = null,
    var nickName: String? = null,
    var realName: String? = null,
    var userMobile: String? = null,
    var gender: String? = null,
    var birthday: String? = null,
    var avatar: String? = null,
    var privilegeId: Long? = null
)
