/*
 * CompletableFuture of Object with no added behaviour, used as a completion handle.
 */
package futures;

import java.util.concurrent.CompletableFuture;

public final class PendingFuture extends CompletableFuture<Object> {
}
