/*
 * Single-method consumer of an untyped value, used for listeners and reply callbacks.
 */
package support;

public interface ValueSink {
    void accept(Object value);
}
