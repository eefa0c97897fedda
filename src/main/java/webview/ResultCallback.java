/*
 * Receives a reply list, either success values or an error triple.
 */
package webview;

import java.util.List;

public interface ResultCallback {
    void reply(List<Object> reply);
}
