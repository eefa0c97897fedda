/*
 * Static helpers: checkState throws an IllegalStateException with no message when its condition is
 * false, and logError writes an error log with a throwable.
 */
package base;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
