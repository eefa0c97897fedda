/*
 * Receives each event that EventCollector.sendEvent fans out: its time, flag and action.
 */
package analytics;

public interface AnalyticsListener {
    void onEvent(EventTime time, int flag, EventAction action);
}
