/*
 * Sink bound to a FrameProcessor that records each incoming value as the renderer's current input
 * info.
 */
package app.task;

import camera.SurfaceRequestHandle;
import processing.FrameProcessor;

public final class ListenerDispatcher implements support.ValueSink {
    public final int type;
    public final FrameProcessor processor;
    public final SurfaceRequestHandle request;

    public ListenerDispatcher(int type, FrameProcessor processor, SurfaceRequestHandle request) {
        this.type = type;
        this.processor = processor;
        this.request = request;
    }

    /**
     * Each call overwrites the previous info, so the renderer sees only the most recent value,
     * which may be null.
     */
    @Override // support.ValueSink
    public void accept(Object info) {
        processor.renderer.inputInfo = info;
    }
}
