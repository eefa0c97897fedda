/*
 * Doubly linked map of entries in insertion order; getEntry scans from head using key equality.
 */
package structures;

public final class LinkedEntryMap {
    public LinkedEntry head;
    public LinkedEntry tail;
    public int size;

    public LinkedEntry getEntry(Object key) {
        for (LinkedEntry entry = head; entry != null; entry = entry.next) {
            // Entry keys must be non-null, or equals throws; a missing key returns null.
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }
}
