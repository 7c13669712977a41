/*
 * Property delegate that stores the assigned value and runs a callback after each assignment;
 * reading before any assignment throws.
 */
package com.galrotro.android.utilities

import kotlin.reflect.KProperty

class SetterDelegate<Type : Any>(private val setter: (Type) -> Unit = { }) {
  private lateinit var data: Type

  operator fun getValue(thisRef: Any, property: KProperty<*>): Type {
    return data
  }

  operator fun setValue(thisRef: Any, property: KProperty<*>, value: Type) {
    data = value
    setter(value)
  }
}
