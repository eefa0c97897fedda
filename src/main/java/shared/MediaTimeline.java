/*
 * Timeline held as an insertion-ordered map from period uid to position in microseconds; it is
 * empty when it has no periods.
 */
package shared;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaTimeline {
    public final Map<Object, Long> periodPositionsUs = new LinkedHashMap<>();

    public boolean isEmpty() {
        return periodPositionsUs.isEmpty();
    }

    /**
     * Fills the given PeriodInfo and returns it. An unknown uid yields null, and unboxing that
     * null throws NullPointerException.
     */
    public PeriodInfo getPeriodByUid(Object uid, PeriodInfo period) {
        period.positionInWindowUs = periodPositionsUs.get(uid);
        return period;
    }
}
