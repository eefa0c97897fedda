/*
 * LiveData observer that passes every changed value, unmodified, to a ValueSink such as a
 * ValueSetter.
 */
package livedata;

import support.ValueSink;

public final class SourceObserver implements androidx.lifecycle.Observer {
    public final ValueSink sink;

    public SourceObserver(ValueSink sink) {
        this.sink = sink;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object v) {
        sink.accept(v);
    }
}
