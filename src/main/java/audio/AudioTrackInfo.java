/*
 * Empty marker carried as the data of track events sent by AudioEventTask.
 */
package audio;

public final class AudioTrackInfo {
}
