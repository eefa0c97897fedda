/*
 * Wraps one LiveData that starts without a value; the tests set ValueResult instances on it.
 */
package app.task;

import androidx.lifecycle.LiveData;

public final class ObservableValue {
    public final LiveData liveData = new LiveData();
}
