/*
 * Property delegate that reads presenter from the legacy dependencies of the HybridDI host every
 * time the property is accessed.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> presenter(): ReadOnlyProperty<T, V> =
  PresenterDelegate()

private class PresenterDelegate<T, V> : ReadOnlyProperty<T, V> {
  // A host that does not implement HybridDI throws ClassCastException; the cast to V is unchecked
  // and fails only at use.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<*, EventTicketsFragment.LegacyDependencies>)
      .legacyScope { presenter }.getValue(thisRef, property) as V
}
