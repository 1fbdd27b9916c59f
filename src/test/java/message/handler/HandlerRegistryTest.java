/*
 * Tests the HandlerRegistry singleton. Handlers are found by the number their lambda returns, a
 * later handler with the same number replaces the earlier one, and a number with no handler gives
 * null.
 */
package message.handler;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import handlers.MessageHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerRegistryTest {

    @Test
    public void handlersAreFoundByTypeAndALaterOneReplacesItsType() {
        // Each lambda returns the handler's type number. first and replacement both give 3, and
        // low gives 1.
        MessageHandler first = () -> 3;
        MessageHandler replacement = () -> 3;
        MessageHandler low = () -> 1;
        HandlerRegistry.INSTANCE.registerHandler(first);
        HandlerRegistry.INSTANCE.registerHandler(replacement);
        HandlerRegistry.INSTANCE.registerHandler(low);

        assertSame(replacement, HandlerRegistry.INSTANCE.getHandler(3));
        assertSame(low, HandlerRegistry.INSTANCE.getHandler(1));
        // No handler returns 2, so the lookup finds nothing.
        assertNull(HandlerRegistry.INSTANCE.getHandler(2));
    }
}
