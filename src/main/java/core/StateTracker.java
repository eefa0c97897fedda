/*
 * LiveData of StateUpdate values; update uses setValue, so it must run on the main thread.
 */
package core;

public final class StateTracker extends androidx.lifecycle.LiveData {
    public void update(StateUpdate s) {
        setValue(s);
    }
}
