package com.galrotro.java.util

/**
 * Helpers for mutable maps.
 */
object Maps {

    /**
     * The value under [key]; when there is none, [defaultValue] is stored under [key] first, so
     * changes made to the returned value are kept in [map].
     */
    @JvmStatic
    fun <K, V> getWithDefault(map: MutableMap<K, V>, key: K, defaultValue: V): V =
        map.getOrPut(key) { defaultValue }
}
