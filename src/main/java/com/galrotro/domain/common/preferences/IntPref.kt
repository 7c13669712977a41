/*
 * Property delegate that stores an Int under one SharedPreferences key and reads defaultValue,
 * zero unless given, when absent.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class IntPref(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Int = 0,
  commitImmediately: Boolean = false,
  onEdited: ((Int) -> Unit)? = null,
) : Pref<Int>(commitImmediately, onEdited) {

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
    edit(preferences) {
      it.putInt(key, value)
    }
    // Called after edit on every assignment, including repeats of the same number.
    onEdited?.invoke(value)
  }

  override fun getValue(thisRef: Any?, property: KProperty<*>): Int = preferences.getInt(key, defaultValue)
}
