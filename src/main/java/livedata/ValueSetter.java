/*
 * Sink that sets each received value on a RedirectingLiveData through setValue, so accept must run
 * on the main thread.
 */
package livedata;

public final class ValueSetter implements support.ValueSink {
    public final int type;
    public final RedirectingLiveData liveData;

    public ValueSetter(int type, RedirectingLiveData liveData) {
        this.type = type;
        this.liveData = liveData;
    }

    @Override // support.ValueSink
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
