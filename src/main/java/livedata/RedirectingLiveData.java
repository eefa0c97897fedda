/*
 * LiveData fed by other LiveData sources, kept in a linked entry map from each source to its
 * observer.
 */
package livedata;

import androidx.lifecycle.LiveData;

import structures.LinkedEntryMap;

public final class RedirectingLiveData extends LiveData {
    public final LinkedEntryMap sources = new LinkedEntryMap();

    /**
     * When the data becomes active, each recorded observer is subscribed to its source in
     * insertion order. This is how values set before activation reach observers.
     */
    @Override // androidx.lifecycle.LiveData
    protected void onActive() {
        for (structures.LinkedEntry e = sources.head; e != null; e = e.next) {
            ((LiveData) e.key).observeForever((androidx.lifecycle.MediatorSource) e.value);
        }
    }
}
