/*
 * Empty marker for a completed save, passed as the payload of the saved-image dispatch.
 */
package output;

public final class SaveResult {
}
