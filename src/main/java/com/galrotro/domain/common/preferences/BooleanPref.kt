/*
 * Property delegate that stores a Boolean under one SharedPreferences key and reads defaultValue
 * when the key is absent.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class BooleanPref(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Boolean = false,
  commitImmediately: Boolean = false,
  onEdited: ((Boolean) -> Unit)? = null,
) : Pref<Boolean>(commitImmediately, onEdited) {

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
    edit(preferences) {
      it.putBoolean(key, value)
    }
    // Runs after edit returns, on every assignment, even when the stored value did not change.
    onEdited?.invoke(value)
  }

  override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = preferences.getBoolean(key, defaultValue)
}
