/*
 * Receives either values or failures from an observed source, delivered through ObserverAdapter's
 * executor.
 */
package core;

public interface DataObserver {
    void onValue(Object value);

    void onFailure(Throwable error);
}
