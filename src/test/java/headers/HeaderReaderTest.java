/*
 * Tests HeaderReader over an okio Buffer. It reads CRLF-ended header lines into okhttp Headers up
 * to the blank line and leaves the bytes after it in the source. It throws EOFException when the
 * source ends before a blank line.
 */
package headers;

import static org.junit.Assert.assertEquals;

import okhttp3.Headers;
import okio.Buffer;

import org.junit.Test;

import java.io.EOFException;

public class HeaderReaderTest {

    @Test
    public void readsHeaderLinesUpToTheBlankLine() throws Exception {
        Buffer source = new Buffer().writeUtf8("Content-Type: text/plain\r\nX-Id: 7\r\n\r\nbody");
        Headers headers = new HeaderReader(source).readHeaders();

        assertEquals(2, headers.size());
        assertEquals("7", headers.get("X-Id"));
        // The body after the blank line is still unread in the buffer.
        assertEquals("body", source.readUtf8());
    }

    @Test(expected = EOFException.class)
    public void headersWithoutTheBlankLineFail() throws Exception {
        new HeaderReader(new Buffer().writeUtf8("A: b\r\n")).readHeaders();
    }
}
