/*
 * Ordered list of in-flight PendingCapture objects, which callers add to and remove from directly.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;

public final class CapturePipeline {
    public final List<PendingCapture> requests = new ArrayList<>();
}
