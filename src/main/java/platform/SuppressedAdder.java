/*
 * Static wrapper that records one throwable as suppressed by another.
 */
package platform;

public final class SuppressedAdder {

    private SuppressedAdder() {
    }

    public static void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
