package livedata;

import androidx.lifecycle.z_2;

import structures.LinkedEntryMap;

public final class RedirectingLiveData extends z_2 {
    public final LinkedEntryMap sources = new LinkedEntryMap();

    @Override // androidx.lifecycle.z_2
    protected void onActive() {
        for (structures.LinkedEntry e = sources.head; e != null; e = e.next) {
            ((z_2) e.key).f((androidx.lifecycle.y_2) e.value);
        }
    }
}
