/*
 * Adds a map entry only when the value has non-whitespace text; null, empty or blank values leave
 * the map unchanged.
 */
package com.galrotro.android.helpchat.core.model

internal fun MutableMap<String, String>.putIfNotBlank(key: String, value: String?) {
    if (!value.isNullOrBlank()) put(key, value)
}
