/*
 * Holds the ApiRegistrar whose messenger and codec the channel's messages go through.
 */
package webview;

import app.task.ApiRegistrar;

public final class JsChannelApi {
    public final ApiRegistrar registrar;

    public JsChannelApi(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
