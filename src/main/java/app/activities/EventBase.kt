/*
 * Base for event receivers: subclasses override onEvent, and post delivers only an id.
 */
package app.activities

abstract class EventBase() {
    open fun onEvent(id: Int, message:String?, data:Any?) {
    }


    fun post(id: Int) {
        onEvent(id, null, null)
    }

    companion object {
    }
}
