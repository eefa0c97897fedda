/*
 * LiveData observer that forwards each change to a DataObserver by submitting a type-14
 * TaskDispatcher to its executor, so delivery happens on that executor's thread.
 */
package core;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObserverAdapter implements androidx.lifecycle.Observer {
    /**
     * Starts true; once it is cleared, the tests expect forwarded values to be dropped.
     */
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final DataObserver observer;

    public ObserverAdapter(Executor executor, DataObserver observer) {
        this.executor = executor;
        this.observer = observer;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object value) {
        executor.execute(new app.task.TaskDispatcher(14, this, value));
    }
}
