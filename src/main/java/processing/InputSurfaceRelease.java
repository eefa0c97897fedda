/*
 * Release listener for one input surface. When its result arrives it detaches the request's info
 * listener, stops frame callbacks, frees the texture and surface, and lowers the processor's input
 * surface count.
 */
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import camera.SurfaceRequestHandle;

public final class InputSurfaceRelease implements support.ValueSink {
    public final FrameProcessor processor;
    public final SurfaceRequestHandle request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public InputSurfaceRelease(FrameProcessor processor, SurfaceRequestHandle request, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override // support.ValueSink
    public void accept(Object result) {
        // Both listeners are cleared before the releases, so no late callback reaches the freed
        // texture. The count drops once per call, so each surface's release must run exactly once.
        request.infoListener = null;
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.inputSurfaceCount--;
    }
}
