package app.room2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

/**
 * A room's registered event handlers, in ascending priority; handlers of equal priority run in the
 * order they were added. Each event goes to a copy of the list, so a handler may add or remove
 * handlers while it runs.
 */
public class PriorityHandlers<H> {
    private final List<H> handlers = new ArrayList<>();
    private final ToIntFunction<H> priority;
    private final Function<H, String> roomOf;

    protected PriorityHandlers(ToIntFunction<H> priority, Function<H, String> roomOf) {
        this.priority = priority;
        this.roomOf = roomOf;
    }

    public void addHandler(H handler) {
        synchronized (handlers) {
            if (handler == null || handlers.contains(handler)) {
                return;
            }
            int index = 0;
            while (index < handlers.size() && priority.applyAsInt(handlers.get(index)) <= priority.applyAsInt(handler)) {
                index++;
            }
            handlers.add(index, handler);
        }
    }

    public void removeHandler(H handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    /** Drops every handler registered for the room. */
    public void clearRoom(String roomId) {
        synchronized (handlers) {
            handlers.removeIf(handler -> roomId != null && roomId.equals(roomOf.apply(handler)));
        }
    }

    protected void each(Consumer<H> event) {
        List<H> copy;
        synchronized (handlers) {
            copy = new ArrayList<>(handlers);
        }
        for (H handler : copy) {
            event.accept(handler);
        }
    }
}
