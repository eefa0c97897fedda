/*
 * Wraps the value in a ValueResult at construction; the tests expect a type-10 dispatch to deliver
 * it at once.
 */
package core;

public final class ImmediateValue {
    public final ValueResult source;

    public ImmediateValue(Object value) {
        this.source = new ValueResult(value);
    }
}
