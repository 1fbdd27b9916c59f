package headers

import okhttp3.Headers
import okio.BufferedSource
import java.io.EOFException

class HeaderReader(
      private val source: BufferedSource
) {
    private var remaining: Long = 4L * 64 * 1024 // Headers can total at most 256 KiB.

    /** Reads header lines up to the first blank line. */
    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val result = Headers.Builder()
        // parse the result headers until the first blank line
        var line = readLine()
        // The blank line ends the headers and is not added.
        while (line.isNotEmpty()) {
            result.add(line)
            line = readLine()
        }

        return result.build()
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.readUtf8LineStrict(remaining)
        // One 262144-character budget covers every line this reader reads; each line read shrinks
        // the limit for the next.
        remaining -= line.length.toLong()
        return line
    }
}
