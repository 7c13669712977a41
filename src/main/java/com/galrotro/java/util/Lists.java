package com.galrotro.java.util;

import java.util.Collection;

/**
 * Null-safe list helpers.
 */
public final class Lists {

    private Lists() throws IllegalAccessException {
        throw new IllegalAccessException("No instances.");
    }

    /** True for a null collection and for one without elements. */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
