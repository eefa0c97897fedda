/*
 * Sends a message on a named channel and reports the reply through the given sink.
 */
package messaging;

public interface ChannelMessenger {
    void send(String channel, Object message, support.ValueSink reply);
}
