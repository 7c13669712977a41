/*
 * Reusable RxJava Func1 helpers: a non-null filter predicate, plus two error mappers that turn any
 * Throwable into null or into an empty string.
 */
package com.galrotro.android.rx;

import rx.functions.Func1;

public final class Functions {

    public static <T> Func1<T, Boolean> notNull() {
        return t -> t != null;
    }

    private Functions() {
        throw new AssertionError("No instances.");
    }

    public static final Func1<Throwable, Integer> THROWABLE_TO_NULL = t -> null;

    public static final Func1<Throwable, String> THROWABLE_TO_EMPTY_STRING = t -> "";
}
