/*
 * Lets a delegate that needs an R receiver work without one: getValue ignores thisRef and passes
 * the stored owner, cast to R.
 */
package com.galrotro.kotlin

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ExplicitlyOwnedReadOnlyPropertyDelegate<R, D, U : ReadOnlyProperty<in R, out D>>(
  val owner: Any?,
  val propertyDelegate: U,
) : ReadOnlyProperty<Nothing?, D> {
  override fun getValue(thisRef: Nothing?, property: KProperty<*>): D {
    return propertyDelegate.getValue(owner as R, property)
  }
}
