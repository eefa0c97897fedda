/*
 * Turns a raw channel reply into a ResultCallback call. A list reply passes through unchanged;
 * anything else, including null, becomes a three-element channel error.
 */
package replies;

import java.util.List;

import webview.ResultCallback;

public final class ReplyAdapter implements support.ValueSink {
    public final int type;
    public final ResultCallback callback;

    public ReplyAdapter(int type, ResultCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override // support.ValueSink
    @SuppressWarnings("unchecked")
    public void accept(Object reply) {
        // Example: a null reply gives the code channel-error, the connection message and empty
        // details, which ReplyHandler logs as code, colon, message.
        if (reply instanceof List) {
            callback.reply((List<Object>) reply);
        } else {
            callback.reply(shared.ErrorReplies.buildError("channel-error", "Unable to establish connection on channel.", ""));
        }
    }
}
