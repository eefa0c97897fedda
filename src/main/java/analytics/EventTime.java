/*
 * Pairs an elapsed-realtime timestamp in milliseconds with the media period an event belongs to,
 * which may be null.
 */
package analytics;

import mediasource.PeriodId;

public final class EventTime {
    public final long realtimeMs;
    public final PeriodId periodId;

    public EventTime(long realtimeMs, PeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
