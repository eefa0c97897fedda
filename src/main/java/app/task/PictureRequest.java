/*
 * Says where one capture's results go. appExecutor runs the callbacks, and fileOutput names the
 * file and the reply callback for saved images. The two sinks receive in-memory images and
 * bitmaps, chosen as in CallbackDispatch.
 */
package app.task;

import java.util.concurrent.Executor;

import support.ValueSink;

public final class PictureRequest {
    public final Executor appExecutor;
    public final messaging.FileTarget fileOutput;
    public final ValueSink imageOutput;
    public final ValueSink bitmapOutput;

    public PictureRequest(Executor appExecutor, messaging.FileTarget fileOutput, ValueSink imageOutput, ValueSink bitmapOutput) {
        this.appExecutor = appExecutor;
        this.fileOutput = fileOutput;
        this.imageOutput = imageOutput;
        this.bitmapOutput = bitmapOutput;
    }
}
