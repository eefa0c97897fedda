/*
 * Owns one PendingFuture and completes it normally or exceptionally; calls after the first
 * completion have no effect.
 */
package futures;

public final class Completer {
    public final PendingFuture future = new PendingFuture();

    public void set(Object value) {
        future.complete(value);
    }

    public void setException(Throwable error) {
        future.completeExceptionally(error);
    }
}
