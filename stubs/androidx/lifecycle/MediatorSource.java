// Stand-in for the lifecycle library's MediatorLiveData source, which the served library keeps private.
package androidx.lifecycle;

public final class MediatorSource implements Observer {
    public final LiveData liveData;
    public final Observer observer;

    public MediatorSource(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object v) {
        // Forwards every value; the library's Source skips versions it already saw.
        observer.onChanged(v);
    }
}
