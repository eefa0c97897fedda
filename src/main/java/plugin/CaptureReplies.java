/*
 * Builds capture replies. Success sends a one-element list holding the path; failure sends the
 * code, the exception message and a null details element.
 */
package plugin;

import camera.CaptureError;
import webview.ResultCallback;

public final class CaptureReplies {
    private CaptureReplies() {
    }

    public static void replySuccess(String path, ResultCallback cb) {
        cb.reply(collections.Lists.of(path));
    }

    public static void replyError(CaptureError e, ResultCallback cb) {
        cb.reply(shared.ErrorReplies.buildError("CaptureError", e.getMessage(), null));
    }
}
