// Stand-in for the lifecycle library's LiveData: the code reads its active count, which the served library keeps package-private.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData {
    private final List<Observer> observers = new ArrayList<>();
    private Object value;
    public int activeCount;

    public Object getValue() {
        return value;
    }

    public void observeForever(Observer observer) {
        if (++activeCount == 1) {
            onActive();
        }
        observers.add(observer);
        // Unlike the library, which also replays an explicitly set null, this stub only delivers
        // non-null values.
        if (value != null) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer observer) {
        if (observers.remove(observer)) {
            activeCount--;
        }
    }

    public void setValue(Object value) {
        this.value = value;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    protected void onActive() {
    }
}
