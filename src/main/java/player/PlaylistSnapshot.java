/*
 * Timeline combining several timelines whose period positions are merged in order, so a later
 * timeline's uid overwrites an earlier one's.
 */
package player;

import shared.MediaTimeline;

public final class PlaylistSnapshot extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public PlaylistSnapshot(MediaTimeline... timelines) {
        this.timelines = timelines;
        for (MediaTimeline timeline : timelines) {
            periodPositionsUs.putAll(timeline.periodPositionsUs);
        }
    }
}
