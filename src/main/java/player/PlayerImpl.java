/*
 * Holds player state: the current PlaybackState, the source holders, a reusable PeriodInfo and the
 * analytics collector, plus counters and flags for pending operations and a masking window. The
 * tests show updates accumulate here until their acknowledgements arrive.
 */
package player;

import java.util.ArrayList;
import java.util.List;

import analytics.EventCollector;
import shared.PeriodInfo;

public final class PlayerImpl {
    public final List<SourceHolder> sourceHolders = new ArrayList<>();
    public final PeriodInfo period = new PeriodInfo();
    public final EventCollector analytics = new EventCollector();
    public PlaybackState playbackInfo;
    /**
     * Counts operations not yet acknowledged. Example from the tests: starting at 2, two updates
     * of 1 each bring it to 0, and only then is the state applied.
     */
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    /**
     * Starts at -1.
     */
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;

    public PlayerImpl(PlaybackState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /**
     * Replaces the state first. Only for a position discontinuity does it then send flag 11, timed
     * at the new state's period, with the reason as action type and the window start position as
     * data.
     */
    public void updatePlaybackInfo(PlaybackState state, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int mediaItemTransitionReason) {
        this.playbackInfo = state;
        if (positionDiscontinuity) {
            analytics.sendEvent(analytics.eventTimeFor(state.periodId), 11, new analytics.EventAction(discontinuityReason, discontinuityWindowStartPositionUs));
        }
    }
}
