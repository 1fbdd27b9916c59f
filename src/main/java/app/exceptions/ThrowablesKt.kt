/*
 * Throwable extensions that attach a suppressed exception through SuppressedAdder and render a
 * stack trace as a string.
 */
package app.exceptions

import java.io.PrintWriter
import java.io.StringWriter
import platform.SuppressedAdder

public fun Throwable.addSuppressed(exception: Throwable): Unit {
    // Skips adding a throwable to itself.
    if (this !== exception) {
        SuppressedAdder.addSuppressed(this, exception)
    }
}



public fun Throwable.stackTraceString() : String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    printStackTrace(pw)
    pw.flush()
    return sw.toString()
}
