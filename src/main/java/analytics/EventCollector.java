/*
 * Stamps events with the elapsed-realtime clock and hands them, in registration order, to every
 * listener in its list. periodQueue holds the period that AudioEventTask reads when timing an
 * event.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;

public final class EventCollector {
    public final PeriodQueue periodQueue = new PeriodQueue();
    public final List<AnalyticsListener> listeners = new ArrayList<>();

    public EventTime eventTimeFor(mediasource.PeriodId periodId) {
        return new EventTime(android.os.SystemClock.elapsedRealtime(), periodId);
    }

    /**
     * With no listeners the event is dropped without error.
     */
    public void sendEvent(EventTime time, int flag, EventAction action) {
        for (AnalyticsListener listener : listeners) {
            listener.onEvent(time, flag, action);
        }
    }
}
