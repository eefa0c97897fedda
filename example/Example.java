/*
 * Wires a printing messenger, an instance registry and a JavaScript channel together, then runs
 * one type-18 TaskDispatcher per command-line argument, with the channel as target and the
 * argument as payload.
 */
import java.util.List;

import app.task.ApiRegistrar;
import app.task.TaskDispatcher;
import webview.InstanceRegistry;
import webview.JsChannel;
import webview.JsChannelApi;

public class Example {
    public static void main(String[] args) {
        InstanceRegistry instances = new InstanceRegistry();
        ApiRegistrar registrar = new ApiRegistrar((channel, message, reply) -> {
            System.out.println(channel + " " + message);
            reply.accept(List.of());
        }, instances);
        JsChannel channel = new JsChannel(new JsChannelApi(registrar));
        // The channel must be registered before dispatching; the tests expect an unregistered
        // channel to send nothing.
        instances.add(channel);
        for (String message : args) {
            new TaskDispatcher(18, channel, message).run();
        }
    }
}
