/*
 * Surface whose creation raises a process-wide total counter and logs both counters. A lock, a
 * closed flag and a use count record its state, and callers complete terminationFuture to end it.
 */
package core;

import java.util.concurrent.atomic.AtomicInteger;

import futures.PendingFuture;

public final class ManagedSurface {
    /**
     * Shared by all instances and possibly across threads, so the counters are atomic; the tests
     * compare the total before and after termination.
     */
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger();
    public static final AtomicInteger USED_COUNT = new AtomicInteger();
    public final Object lock = new Object();
    public final PendingFuture terminationFuture = new PendingFuture();
    public boolean closed;
    public int useCount;

    public ManagedSurface() {
        logCounts(TOTAL_COUNT.incrementAndGet(), "Surface created", USED_COUNT.get());
    }

    public void logCounts(int total, String action, int used) {
        android.util.Log.d("DeferrableSurface", action + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
