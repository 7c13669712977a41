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

    /** Tells whether two items stand for the same thing. */
    public interface Matcher<T> {
        boolean matches(T lhs, T rhs);
    }

    /** Index of the first element of list that matcher pairs with item, or -1 when none does. */
    public static <T> int findIndexOf(T item, List<? extends T> list, Matcher<? super T> matcher) {
        for (int i = 0; i < list.size(); i++) {
            if (matcher.matches(item, list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Tells whether an element is the one looked for. */
    public interface Predicate<T> {
        boolean test(T item);
    }

    /** Index of the first element of list that predicate accepts, or -1 when none does. */
    public static <T> int findIndexOf(List<? extends T> list, Predicate<? super T> predicate) {
        for (int i = 0; i < list.size(); i++) {
            if (predicate.test(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** A new list holding the given items in order. */
    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
