/*
 * Sink that, on any event, detaches one FrameOutput from its FrameProcessor and unregisters the
 * matching surface from the renderer.
 */
package handlers;

import processing.FrameOutput;
import processing.FrameProcessor;

public final class ProcessorCallback implements support.ValueSink {
    public final int type;
    public final FrameProcessor processor;
    public final FrameOutput output;

    public ProcessorCallback(int type, FrameProcessor processor, FrameOutput output) {
        this.type = type;
        this.processor = processor;
        this.output = output;
    }

    @Override // support.ValueSink
    public void accept(Object event) {
        // Because the entry is removed first, a second event for the same output finds null and
        // does nothing, so the surface is never unregistered twice.
        android.view.Surface surface = processor.outputSurfaces.remove(output);
        if (surface != null) {
            processor.renderer.unregisterOutputSurface(surface);
        }
    }
}
