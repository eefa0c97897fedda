/*
 * Routes camera frames through a GlRenderer on the handler's thread. Construction posts the
 * renderer's initialisation, glExecutor posts work to the same handler, and each available frame
 * is latched into its texture and rendered. The processor also tracks queued snapshot requests,
 * output surfaces keyed by FrameOutput, and the number of live input surfaces.
 */
package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final GlRenderer renderer;
    public final Handler glHandler;
    public final Executor glExecutor;
    public final List<SnapshotRequest> pendingRequests = new ArrayList<>();
    public final Map<FrameOutput, android.view.Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputSurfaceCount;

    public FrameProcessor(GlRenderer renderer, Handler glHandler) {
        this.renderer = renderer;
        this.glHandler = glHandler;
        // A method reference to glHandler.post, so execute queues tasks on the handler's looper
        // instead of running them inline.
        this.glExecutor = glHandler::post;
        glHandler.post(renderer::init);
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public void onFrameAvailable(SurfaceTexture t) {
        t.updateTexImage();
        renderer.render(t);
    }
}
