/*
 * Singleton cache of the signed-in user: a profile model, an access token and a list of typed info
 * items. The model and token come either from the Flutter side's saved preferences or from a
 * RoomSession. setInfoItems replaces the info items as a whole. The getters read this state and
 * fall back to null or 0 when nothing is loaded.
 */
package com.ixririo.yyds.core.datacentral

import android.content.Context
import app.util.JsonUtils
import entity.InfoItem
import entity.RoomSession

class UserData private constructor() {
    
    private var userModel: UserModel? = null
    var accessToken: String? = null
    var dataVersion: Long = 0
    private val infoItems: MutableList<InfoItem> = mutableListOf<InfoItem>()

    /**
     * Only the model and token are reset, and infoItems and dataVersion keep their values.
     */
    fun clear() {
        accessToken = null
        userModel = null
    }


    fun getInfoValueType1(): String? {
        return findInfoItem("1")?.value
    }

    fun getInfoValueType2(): String? {
        return findInfoItem("2")?.value
    }
    fun getInfoValueType5(): String? {
        return findInfoItem("5")?.value
    }
    fun getInfoValueType6(): String? {
        return findInfoItem("6")?.value
    }
    fun getInfoValueType4(): String? {
        return findInfoItem("4")?.value
    }
    /**
     * Linear scan that returns the first item whose type matches, so with duplicate types the
     * earliest wins, and null when none match.
     */
    fun findInfoItem(type: String): InfoItem? {
        if (infoItems.isEmpty()) return null
        for (item in infoItems) {
            if (item.type == type) {
                return item
            }
        }
        return null
    }

    fun loadFromPreferences(context: Context) {
        // Reads the file and "flutter."-prefixed keys where Flutter's shared_preferences plugin
        // stores values. A missing user_info string makes Gson return null, which clears the
        // model.
        val preferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        val userInfoString = preferences.getString("flutter.user_info", null)
        userModel = JsonUtils.gson.fromJson(userInfoString, UserModel::class.java)
        accessToken = preferences.getString("flutter.ACCESS_TOKEN", null)
    }

    fun setInfoItems(items: List<InfoItem>?){
        // A null list keeps the current items, while an empty list clears them.
        if (items == null){
            return
        }
        infoItems.clear()
        infoItems.addAll(items)
    }
    
    fun updateFromUserInfo(userInfo: RoomSession?) {
        if (userInfo != null) {
            // A null privilegeId becomes 0, and a null session clears the model.
            userModel = UserModel(
                userId = userInfo.userId,
                userName = userInfo.userName,
                nickName = userInfo.nickName,
                realName = userInfo.realName,
                userMobile = userInfo.userMobile,
                gender = userInfo.gender,
                birthday = userInfo.birthday,
                avatar = userInfo.avatar,
                privilegeId = userInfo.privilegeId?.toInt() ?: 0
            )
        } else {
            userModel = null
        }
    }
    
    // Convenience methods
    fun getAvatar(): String? {
        return userModel?.avatar
    }
    
    fun getUserIdString(): String? {
        return userModel?.let { it.userId.toString() }
    }
    
    fun getNickName(): String? {
        return userModel?.nickName
    }
    
    fun getPrivilegeId(): Int {
        return userModel?.privilegeId ?: 0
    }
    

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserData()
        }

        fun getInstance(): UserData = lazyInstance.value

        fun getLazyInstance(): UserData = lazyInstance.value
    }
}
