/*
 * Owns one StateTracker and exposes it both as itself and as plain LiveData; both getters return
 * the same object.
 */
package core;

public final class CameraHandle {
    private final StateTracker stateTracker = new StateTracker();

    public StateTracker getStateTracker() {
        return stateTracker;
    }

    public androidx.lifecycle.LiveData getStateData() {
        return stateTracker;
    }
}
