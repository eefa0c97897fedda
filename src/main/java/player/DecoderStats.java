/*
 * Empty payload type; the tests pass one with a type-23 dispatch.
 */
package player;

public final class DecoderStats {
}
