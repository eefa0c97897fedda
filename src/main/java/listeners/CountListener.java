/*
 * Receives a single integer count, such as one read from a CounterSource.
 */
package listeners;

public interface CountListener {
    void onCount(int count);
}
