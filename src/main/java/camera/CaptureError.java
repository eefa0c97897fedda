/*
 * Checked exception for a failed capture; its message becomes the second element of the error
 * reply.
 */
package camera;

public final class CaptureError extends Exception {
    public CaptureError(String message) {
        super(message);
    }
}
