/*
 * Mutable holder reused across lookups; getPeriodByUid overwrites its position.
 */
package shared;

public final class PeriodInfo {
    public long positionInWindowUs;
}
