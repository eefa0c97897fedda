/*
 * Supplies an integer count; the tests hand it to a CountListener through a type-17 dispatch.
 */
package base;

public interface CounterSource {
    int getCount();
}
