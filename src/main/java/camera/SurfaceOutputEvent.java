/*
 * Event value carrying the FrameOutput it concerns.
 */
package camera;

import processing.FrameOutput;

public final class SurfaceOutputEvent {
    public final FrameOutput output;

    public SurfaceOutputEvent(FrameOutput output) {
        this.output = output;
    }
}
