/*
 * Holds the AudioEventRelay through which this output's audio events are reported.
 */
package audio;

public final class CodecAudioOutput {
    public final AudioEventRelay eventRelay;

    public CodecAudioOutput(AudioEventRelay eventRelay) {
        this.eventRelay = eventRelay;
    }
}
