/*
 * Handles a typed message payload and may fail with PlayerError.
 */
package player;

public interface MessageTarget {
    void handleMessage(int type, Object payload) throws PlayerError;
}
