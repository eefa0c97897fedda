/*
 * Holds the CodecAudioOutput through which track-info events reach its AudioEventRelay.
 */
package app.task;

import audio.CodecAudioOutput;

public final class AudioSinkListener {
    public final CodecAudioOutput renderer;

    public AudioSinkListener(CodecAudioOutput renderer) {
        this.renderer = renderer;
    }
}
