package com.galrotro.java.util

@Deprecated("")
class StringMapBuilder {
    /**
     * A plain mutable HashMap that callers fill and read directly.
     */
    val map = HashMap<String, Any?>()

    fun put(key: String, value: Any?): StringMapBuilder = apply { map[key] = value }

    /**
     * A new map of the values as strings; unset (null) values stay null.
     */
    fun build(): MutableMap<String, String?> = map.mapValuesTo(HashMap()) { it.value?.toString() }
}
