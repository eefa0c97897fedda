/*
 * Runnable that reports track info to the player's analytics, timed at the period the collector's
 * queue is currently reading.
 */
package audio;

public final class AudioEventTask implements Runnable {
    public final AudioEventRelay relay;
    public final AudioTrackInfo trackInfo;
    public final int type;

    public AudioEventTask(AudioEventRelay relay, AudioTrackInfo trackInfo, int type) {
        this.relay = relay;
        this.trackInfo = trackInfo;
        this.type = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Sends flag 1031 with this task's type as action type and trackInfo as data. The reading
        // period is null if it was never set.
        analytics.EventCollector collector = relay.listener.impl.analytics;
        collector.sendEvent(collector.eventTimeFor(collector.periodQueue.readingPeriodId), 1031, new analytics.EventAction(type, trackInfo));
    }
}
