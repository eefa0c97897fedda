package app.task;

import androidx.lifecycle.z_2;

public final class ObservableValue {
    public final z_2 liveData = new z_2();
}
