/*
 * Sort condition rendered as an ordering clause: for example, key name with asc false gives "name
 * desc".
 */
package app.order

data class OrderByCond(val key:String, val asc:Boolean) {
    fun toOrderString() : String {
        return "$key ${if (asc) "asc" else "desc"}"
    }
}
