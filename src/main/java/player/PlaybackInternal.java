/*
 * Empty type used as the dispatch target when a PendingMessage is delivered.
 */
package player;

public final class PlaybackInternal {
}
