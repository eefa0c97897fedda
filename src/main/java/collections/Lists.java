/*
 * Returns a fixed-size list backed by the argument array, so nulls are allowed and add or remove
 * throw.
 */
package collections;

import java.util.Arrays;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List<Object> of(Object... values) {
        return Arrays.asList(values);
    }
}
