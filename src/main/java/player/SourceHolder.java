/*
 * Mutable slot for one source's timeline; it stays null until assigned.
 */
package player;

public final class SourceHolder {
    public shared.MediaTimeline timeline;
}
