/*
 * Assigns long identifiers to objects by identity, so equal but distinct objects get separate
 * entries.
 */
package webview;

import java.util.IdentityHashMap;
import java.util.Map;

public final class InstanceRegistry {
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();

    public long add(Object instance) {
        // Identifiers follow the map size: the first object added gets 0, the second 1.
        long identifier = identifiers.size();
        identifiers.put(instance, identifier);
        return identifier;
    }

    public boolean contains(Object instance) {
        return identifiers.containsKey(instance);
    }

    public Long identifierOf(Object instance) {
        return identifiers.get(instance);
    }
}
