/*
 * Task shape; the tests expect a type-16 dispatch to run it and count the latch down even if it
 * throws.
 */
package app.task;

public interface LatchedTask {
    void run();
}
