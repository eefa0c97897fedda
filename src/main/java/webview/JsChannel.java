/*
 * JavaScript channel object that the registry identifies; its api carries the registrar used to
 * send messages.
 */
package webview;

public final class JsChannel {
    public final JsChannelApi api;

    public JsChannel(JsChannelApi api) {
        this.api = api;
    }
}
