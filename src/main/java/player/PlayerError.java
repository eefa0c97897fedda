/*
 * Checked exception thrown when a message target fails to handle a message.
 */
package player;

public final class PlayerError extends Exception {
    public PlayerError(String message) {
        super(message);
    }
}
