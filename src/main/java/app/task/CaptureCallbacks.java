/*
 * Holds the PendingCapture that results for one picture request are delivered against.
 */
package app.task;

public final class CaptureCallbacks {
    public final PendingCapture request;

    public CaptureCallbacks(PendingCapture request) {
        this.request = request;
    }
}
