/*
 * Equality helpers that accept null arguments, with a string overload that also treats null and
 * empty text as equal.
 */
package com.galrotro.android.utilities;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public final class ObjectUtils {

    private ObjectUtils() throws IllegalAccessException {
        throw new IllegalAccessException("No instances.");
    }

    public static boolean nullSafeEquals(@Nullable String a, @Nullable String b) {
        // Null and empty strings are treated as equal.
        return (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) || nullSafeEquals((Object) a, (Object) b);
    }

    /**
     * Two nulls are equal and one null is not. Otherwise identity is checked first and a.equals(b)
     * decides the rest.
     */
    public static boolean nullSafeEquals(@Nullable Object a, @Nullable Object b) {
        if (a == null) return b == null;

        return a == b || a.equals(b);
    }
}
