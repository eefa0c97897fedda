/*
 * Pairs the Handler that audio events are posted to with the PlayerBridge whose analytics
 * collector receives them; handler may be null.
 */
package audio;

import android.os.Handler;

import player.PlayerBridge;

public final class AudioEventRelay {
    public final Handler handler;
    public final PlayerBridge listener;

    public AudioEventRelay(Handler handler, PlayerBridge listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
