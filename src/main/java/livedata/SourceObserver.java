package livedata;

import support.ValueSink;

public final class SourceObserver implements androidx.lifecycle.A_2 {
    public final ValueSink sink;

    public SourceObserver(ValueSink sink) {
        this.sink = sink;
    }

    @Override // androidx.lifecycle.A_2
    public void a(Object v) {
        sink.accept(v);
    }
}
