/*
 * Identifies a media period by uid and ad group index. Equality and hashing cover both fields, so
 * it can key maps.
 */
package mediasource;

import java.util.Objects;

public final class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    /**
     * Any index other than -1, including 0, counts as an ad group; -1 alone marks a non-ad period.
     */
    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PeriodId)) {
            return false;
        }
        PeriodId id = (PeriodId) other;
        return Objects.equals(periodUid, id.periodUid) && adGroupIndex == id.adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
