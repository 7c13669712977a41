/*
 * Delegates a nullable String property to one SharedPreferences key, falling back to defaultValue
 * on reads and notifying onEdited after each write.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

public class StringPref(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String? = null,
    commitImmediately: Boolean = false,
    onEdited: ((String?) -> Unit)? = null,
) : Pref<String?>(
    commitImmediately = commitImmediately,
    onEdited = onEdited,
) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return preferences.getString(key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // Assigning null passes null to putString, which Android treats as removing the key, so
        // later reads return defaultValue.
        edit(preferences) { it.putString(key, value) }
        onEdited?.invoke(value)
    }
}
