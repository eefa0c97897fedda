/*
 * Named channel that encodes each message with its codec before handing it and a reply sink to the
 * messenger.
 */
package channels;

import java.util.function.UnaryOperator;

import messaging.ChannelMessenger;

public final class MessageChannel {
    public final ChannelMessenger messenger;
    public final String name;
    public final UnaryOperator<Object> codec;

    public MessageChannel(ChannelMessenger messenger, String name, UnaryOperator<Object> codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * The codec runs on the caller's thread before send. Any exception it throws, such as a failed
     * cast, reaches the caller and nothing is sent.
     */
    public void send(Object message, support.ValueSink reply) {
        messenger.send(name, codec.apply(message), reply);
    }
}
