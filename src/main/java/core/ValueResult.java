/*
 * Immutable wrapper for a single value, which may be null, stored in observable LiveData.
 */
package core;

public final class ValueResult {
    public final Object value;

    public ValueResult(Object value) {
        this.value = value;
    }
}
