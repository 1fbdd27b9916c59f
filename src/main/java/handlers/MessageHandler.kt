package handlers

/** Handles the messages of one type; HandlerRegistry keys handlers by that type. */
interface MessageHandler {
    val type: Int
}
