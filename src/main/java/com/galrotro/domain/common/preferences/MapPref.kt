/*
 * Stores a string map in SharedPreferences as one key-set entry plus one string entry per key, and
 * exposes it as a delegated property whose writes also call onEdited.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * Pref using Map<String, String> variables as the saved types
 */
internal class MapPref(
    private val preferences: SharedPreferences,
    mapKey: String,
    private val defaultValue: Map<String, String> = emptyMap(),
    commitImmediately: Boolean = false,
    onEdited: ((Map<String, String>) -> Unit)? = null,
) : Pref<Map<String, String>>(commitImmediately, onEdited) {

    /**
     * For mapKey "seats", the key set lives under "mapPref.keys:seats" and the value for key "A"
     * lives under "mapPref:value:seats:A".
     */
    @JvmField
    internal val keysName = "mapPref.keys:$mapKey"

    @JvmField
    internal val valueNameBuilder: (String) -> String = { key -> "mapPref:value:$mapKey:$key" }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Map<String, String> {
        // A missing key set yields defaultValue, but an empty stored set yields an empty map. Keys
        // whose value entry is missing are dropped from the result.
        val keySet = preferences.getStringSet(keysName, null)
        return keySet?.map { key ->
            key to preferences.getString(valueNameBuilder(key), null)
        }
            ?.filter { it.second != null }
            ?.associate { it.first to it.second!! }
            ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Map<String, String>) {
        edit(preferences) {
            it.putStringSet(keysName, value.keys)
            value.forEach { (key, v) ->
                it.putString(valueNameBuilder(key), v)
            }
            it
        }
        onEdited?.invoke(value)
    }
}
