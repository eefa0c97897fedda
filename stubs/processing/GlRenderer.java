// Stand-in for the OpenGL renderer, which cannot run here: it keeps the renderer's state and counts frames, and draws nothing.
package processing;

import android.view.Surface;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GlRenderer {
    public final AtomicBoolean initState = new AtomicBoolean();
    public Thread glThread;
    public int textureId;
    public Object inputInfo;
    public final Set<Surface> outputSurfaces = new HashSet<>();
    public int framesRendered;

    public void init() {
        glThread = Thread.currentThread();
        this.textureId = 1;
        initState.set(true);
    }

    public void registerOutputSurface(Surface surface) {
        outputSurfaces.add(surface);
    }

    public void unregisterOutputSurface(Surface surface) {
        outputSurfaces.remove(surface);
    }

    public void render(android.graphics.SurfaceTexture texture) {
        framesRendered++;
    }
}
