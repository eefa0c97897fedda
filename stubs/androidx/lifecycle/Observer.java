// Stand-in for the lifecycle library's Observer, which goes with the LiveData stand-in.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
