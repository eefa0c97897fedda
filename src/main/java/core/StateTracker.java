package core;

public final class StateTracker extends androidx.lifecycle.z_2 {
    public void update(StateUpdate s) {
        k(s);
    }
}
