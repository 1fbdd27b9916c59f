/*
 * Checks the Kotlin throwable helpers. Adding a throwable as its own suppressed one is skipped
 * instead of being passed on, since Throwable.addSuppressed rejects that. The stack trace string
 * opens with the throwable's description.
 */
package app.exceptions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ThrowablesTest {

    @Test
    public void addSuppressedSkipsTheThrowableItself() {
        Exception main = new Exception("main");
        Exception other = new Exception("other");
        ThrowablesKtKt.addSuppressed(main, main);
        ThrowablesKtKt.addSuppressed(main, other);

        assertArrayEquals(new Throwable[] {other}, main.getSuppressed());
        assertTrue(ThrowablesKtKt.stackTraceString(main).startsWith("java.lang.Exception: main"));
    }
}
