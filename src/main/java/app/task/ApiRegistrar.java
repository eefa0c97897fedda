/*
 * Holds the messenger and instance registry behind a channel API, and builds a codec that copies a
 * message list, replacing each element the registry knows with its long identifier.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import messaging.ChannelMessenger;
import webview.InstanceRegistry;

public final class ApiRegistrar {
    public final ChannelMessenger messenger;
    public final InstanceRegistry instanceManager;

    public ApiRegistrar(ChannelMessenger messenger, InstanceRegistry instanceManager) {
        this.messenger = messenger;
        this.instanceManager = instanceManager;
    }

    /**
     * The codec assumes a List message, so any other type throws ClassCastException. Lookup is by
     * identity. Example: with the channel registered as 1, [channel, "hi"] encodes to [1L, "hi"],
     * and unknown values pass through unchanged.
     */
    public UnaryOperator<Object> getCodec() {
        return message -> {
            List<Object> encoded = new ArrayList<>();
            for (Object value : (List<?>) message) {
                Long identifier = instanceManager.identifierOf(value);
                encoded.add(identifier != null ? identifier : value);
            }
            return encoded;
        };
    }
}
