// Stand-in for the lifecycle library's LiveData, which the code names by an obfuscated name that no served package has.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class z_2 {
    private final List<A_2> observers = new ArrayList<>();
    private Object value;
    public int activeCount;

    public Object d() {
        return value;
    }

    public void f(A_2 observer) {
        if (++activeCount == 1) {
            onActive();
        }
        observers.add(observer);
        if (value != null) {
            observer.a(value);
        }
    }

    public void j(A_2 observer) {
        if (observers.remove(observer)) {
            activeCount--;
        }
    }

    public void k(Object value) {
        this.value = value;
        for (A_2 observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }

    protected void onActive() {
    }
}
