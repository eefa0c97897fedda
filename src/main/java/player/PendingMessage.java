/*
 * Message addressed to a target, with its type and payload, plus flags that record whether it was
 * processed and delivered.
 */
package player;

public final class PendingMessage {
    public final MessageTarget target;
    public final int type;
    public final Object payload;
    public boolean processed;
    public boolean delivered;

    public PendingMessage(MessageTarget target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /**
     * Synchronized, so both flags are written under the message's monitor. processed becomes true
     * even when delivered is false.
     */
    public synchronized void markProcessed(boolean delivered) {
        this.delivered = delivered;
        this.processed = true;
    }
}
