/*
 * Logs any reply of two or more elements as code, colon, message under the JavaScriptChannel tag;
 * shorter replies are ignored.
 */
package webview;

import java.util.List;

public final class ReplyHandler implements ResultCallback {
    public final int type;

    public ReplyHandler(int type) {
        this.type = type;
    }

    @Override // webview.ResultCallback
    public void reply(List<Object> reply) {
        if (reply.size() > 1) {
            util.Logs.error("JavaScriptChannel", reply.get(0) + ": " + reply.get(1));
        }
    }
}
