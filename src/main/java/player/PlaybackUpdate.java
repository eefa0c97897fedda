/*
 * Carries a new PlaybackState, the number of pending operations it acknowledges, and whether it
 * causes a position discontinuity and for what reason. The tests expect PlayerImpl to apply it
 * only once acknowledgements reach zero.
 */
package player;

public final class PlaybackUpdate {
    public final PlaybackState playbackInfo;
    public final int operationAcks;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;

    public PlaybackUpdate(PlaybackState playbackInfo, int operationAcks, boolean positionDiscontinuity, int discontinuityReason) {
        this.playbackInfo = playbackInfo;
        this.operationAcks = operationAcks;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
