/*
 * Empty marker queued in a FrameProcessor's pending request list.
 */
package processing;

public final class SnapshotRequest {
}
