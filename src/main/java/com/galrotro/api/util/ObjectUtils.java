package com.galrotro.api.util;

public final class ObjectUtils {

    private ObjectUtils() throws IllegalAccessException {
        throw new IllegalAccessException("No instances.");
    }

    /**
     * Two strings both judged empty by GalroTroApiUtils.isEmpty count as equal even when equals()
     * would say otherwise.
     */
    public static boolean nullSafeEquals(String one, String other) {
        return (GalroTroApiUtils.isEmpty(one) && GalroTroApiUtils.isEmpty(other)) || nullSafeEquals((Object) one, other);
    }

    public static boolean nullSafeEquals(Object one, Object other) {
        // Two nulls are equal; a null and a non-null never are.
        return one == null ? other == null : (one == other || one.equals(other));
    }
}
