/*
 * Set of observers guarded by lock; the tests expect removing the last one to complete
 * releaseCompleter and then clear it.
 */
package core;

import java.util.HashSet;
import java.util.Set;

public final class ObserverRegistry {
    public final Object lock = new Object();
    public final Set<UseCaseOwner> observers = new HashSet<>();
    public futures.Completer releaseCompleter;
    public futures.PendingFuture releaseFuture;
}
