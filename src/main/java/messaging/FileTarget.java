/*
 * Pairs the file a saved image is written to with the callback that receives the reply, such as
 * the file's path.
 */
package messaging;

import java.io.File;

import webview.ResultCallback;

public final class FileTarget {
    public final File file;
    public final ResultCallback callback;

    public FileTarget(File file, ResultCallback callback) {
        this.file = file;
        this.callback = callback;
    }
}
