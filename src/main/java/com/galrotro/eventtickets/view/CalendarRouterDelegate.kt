/*
 * Property delegate resolving calendarRouter through legacyScope of the HybridDI host on every
 * read of the property.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Each call builds a new stateless delegate; V is fixed by the declaring property and cast without
 * any runtime check.
 */
public fun <T, V> calendarRouter(): ReadOnlyProperty<T, V> =
  CalendarRouterDelegate()

private class CalendarRouterDelegate<T, V> : ReadOnlyProperty<T, V> {
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<*, EventTicketsFragment.LegacyDependencies>)
      .legacyScope { calendarRouter }.getValue(thisRef, property) as V
}
