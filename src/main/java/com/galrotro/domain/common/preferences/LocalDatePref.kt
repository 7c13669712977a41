/*
 * Property delegate that keeps a nullable LocalDate as text under one SharedPreferences key and
 * hands each assigned value to onEdited after editing.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import java.time.LocalDate
import java.time.format.DateTimeParseException
import kotlin.reflect.KProperty

class LocalDatePref(
  private val preferences: SharedPreferences,
  private val key: String,
  commitImmediately: Boolean = false,
  onEdited: ((LocalDate?) -> Unit)? = null,
) : Pref<LocalDate?>(commitImmediately, onEdited) {

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: LocalDate?) {
    edit(preferences) {
      // LocalDate.toString gives ISO yyyy-MM-dd text that LocalDate.parse reads back; a null value
      // writes null, which SharedPreferences treats as removing the key.
      it.putString(key, value?.toString())
    }
    onEdited?.invoke(value)
  }

  override fun getValue(thisRef: Any?, property: KProperty<*>): LocalDate? {
    return preferences.getString(key, null)?.let {
      try {
        LocalDate.parse(it)
      } catch (_: DateTimeParseException) {
        null
      }
    }
  }
}
