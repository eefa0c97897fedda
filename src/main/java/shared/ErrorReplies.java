/*
 * Builds an error reply as a fixed-size list of code, message and details; details may be null.
 */
package shared;

import java.util.List;

public final class ErrorReplies {
    private ErrorReplies() {
    }

    public static List<Object> buildError(String code, String message, String details) {
        return collections.Lists.of(code, message, details);
    }
}
