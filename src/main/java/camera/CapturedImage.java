/*
 * Captured image that must be closed; the tests expect an aborted capture to close it rather than
 * deliver it.
 */
package camera;

public interface CapturedImage {
    void close();
}
