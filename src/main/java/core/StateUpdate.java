/*
 * Immutable state label carried by StateTracker updates.
 */
package core;

public final class StateUpdate {
    public final String state;

    public StateUpdate(String state) {
        this.state = state;
    }
}
