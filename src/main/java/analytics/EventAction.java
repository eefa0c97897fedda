/*
 * Immutable pair of an integer event type and an optional data payload; the one-argument
 * constructor leaves data null.
 */
package analytics;

public final class EventAction {
    public final int type;
    public final Object data;

    public EventAction(int type) {
        this(type, null);
    }

    public EventAction(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
