/*
 * Immutable playback snapshot holding the timeline, the period being played, and the requested and
 * discontinuity positions, both in microseconds. The tests build the reported position from
 * requestedPositionUs.
 */
package player;

import mediasource.PeriodId;
import shared.MediaTimeline;

public final class PlaybackState {
    public final MediaTimeline timeline;
    public final PeriodId periodId;
    public final long requestedPositionUs;
    public final long discontinuityPositionUs;

    public PlaybackState(MediaTimeline timeline, PeriodId periodId, long requestedPositionUs, long discontinuityPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.discontinuityPositionUs = discontinuityPositionUs;
    }
}
