/*
 * Guards for renderer state. checkInitState throws unless the flag equals the expected value, and
 * checkThread throws when it is called off the given GL thread.
 */
package gl;

import java.util.concurrent.atomic.AtomicBoolean;

import support.Conditions;

public final class GlChecks {
    private GlChecks() {
    }

    public static void checkInitState(AtomicBoolean state, boolean initialized) {
        // The message depends on which way the check failed: expecting true while the flag is
        // false reports not initialized, and the reverse reports already initialized.
        Conditions.checkState(initialized ? "GlRenderer is not initialized." : "GlRenderer is already initialized.", state.get() == initialized);
    }

    public static void checkThread(Thread glThread) {
        Conditions.checkState("Method call must be called on the GL thread.", glThread == Thread.currentThread());
    }
}
