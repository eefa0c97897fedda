/*
 * Holds the period currently being read; it stays null until a caller assigns it.
 */
package analytics;

public final class PeriodQueue {
    public mediasource.PeriodId readingPeriodId;
}
