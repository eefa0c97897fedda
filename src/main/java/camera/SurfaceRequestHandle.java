/*
 * Mutable request for a surface of a fixed resolution. A producer supplies the surface together
 * with a release executor and listener, and may attach an info listener with its own executor. All
 * these fields stay null until their setter runs.
 */
package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import support.ValueSink;

public final class SurfaceRequestHandle {
    public final Size resolution;
    public Surface surface;
    public Executor infoExecutor;
    public ValueSink infoListener;
    public Executor releaseExecutor;
    public ValueSink releaseListener;

    public SurfaceRequestHandle(Size resolution) {
        this.resolution = resolution;
    }

    /**
     * Replaces any earlier info listener; InputSurfaceRelease later clears infoListener back to
     * null.
     */
    public void setInfoListener(Executor executor, ValueSink listener) {
        this.infoExecutor = executor;
        this.infoListener = listener;
    }

    public void provideSurface(Surface surface, Executor executor, ValueSink listener) {
        this.surface = surface;
        this.releaseExecutor = executor;
        this.releaseListener = listener;
    }
}
