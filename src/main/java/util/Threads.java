/*
 * Throws IllegalStateException unless it is called on the main looper's thread.
 */
package util;

public final class Threads {
    private Threads() {
    }

    public static void checkMainThread() {
        support.Conditions.checkState("Not in application's main thread", android.os.Looper.getMainLooper().isCurrentThread());
    }
}
