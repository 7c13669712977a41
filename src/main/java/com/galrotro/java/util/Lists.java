package com.galrotro.java.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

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

    /** A new list holding the given items in order. */
    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
