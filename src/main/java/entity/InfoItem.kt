package entity

/**
 * One of the user's personalised dress items (NativeUserApi.updatePersonalizedDressList): its type
 * and value.
 */
data class InfoItem(var type: String? = null, var value: String? = null)
