/*
 * Gives audio components access to the PlayerImpl whose analytics collector they report to.
 */
package player;

public final class PlayerBridge {
    public final PlayerImpl impl;

    public PlayerBridge(PlayerImpl impl) {
        this.impl = impl;
    }
}
