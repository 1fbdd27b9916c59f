/*
 * Holds one MessageHandler per integer type in a process-wide SparseArray; lookups of unregistered
 * types return null.
 */
package message.handler

import android.util.SparseArray

import handlers.MessageHandler

object HandlerRegistry {

    private val handlers = SparseArray<MessageHandler>()

    fun registerHandler(handler: MessageHandler){
        handlers.append(handler.type, handler)
    }

    fun getHandler(type: Int): MessageHandler? = handlers.get(type)
}
