/*
 * Throws IllegalArgumentException with the given message when the condition is true, so callers
 * pass the failing case; the class has no instances.
 */
package com.galrotro.android.utilities.assertions;

public final class Assertions {
    public static void assertArgumentCondition(boolean condition, String error) {
        if (condition) {
            throw new IllegalArgumentException(error);
        }
    }

    private Assertions() {
        throw new AssertionError("No Instances.");
    }
}
