/*
 * Tracks one picture request: a Completer for its capture result, plus aborted and completed flags
 * that callers set directly. markComplete only raises completed.
 */
package app.task;

import futures.Completer;

public final class PendingCapture {
    public final PictureRequest pictureRequest;
    public final Completer captureResult = new Completer();
    public boolean aborted;
    public boolean completed;

    public PendingCapture(PictureRequest pictureRequest) {
        this.pictureRequest = pictureRequest;
    }

    public void markComplete() {
        this.completed = true;
    }
}
