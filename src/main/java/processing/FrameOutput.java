/*
 * Output surface handed to one consumer. getSurface records the consumer's executor and close
 * listener, and requestClose later runs a type-28 dispatch carrying that listener on that
 * executor.
 */
package processing;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import support.ValueSink;

public final class FrameOutput {
    public final Surface surface;
    public Executor executor;
    public ValueSink listener;

    public FrameOutput(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface(Executor executor, ValueSink listener) {
        this.executor = executor;
        this.listener = listener;
        return surface;
    }

    /**
     * Must follow getSurface; until then executor is null and this throws NullPointerException.
     */
    public void requestClose() {
        executor.execute(new app.task.TaskDispatcher(28, this, new AtomicReference<>(listener)));
    }
}
