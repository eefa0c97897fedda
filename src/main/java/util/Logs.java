/*
 * Writes an error-level Android log line under the given tag.
 */
package util;

public final class Logs {
    private Logs() {
    }

    public static void error(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
