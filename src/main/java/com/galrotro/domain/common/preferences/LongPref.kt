/*
 * Exposes one SharedPreferences long as a delegated property: reads fall back to defaultValue, and
 * writes use the shared Pref edit path, then notify onEdited.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

public class LongPref(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Long = 0L,
    commitImmediately: Boolean = false,
    onEdited: ((Long) -> Unit)? = null,
) : Pref<Long>(
    commitImmediately = commitImmediately,
    onEdited = onEdited,
) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return preferences.getLong(key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        // onEdited runs right after the write is applied or committed, so it sees the new value on
        // the next read.
        edit(preferences) { it.putLong(key, value) }
        onEdited?.invoke(value)
    }
}
