/*
 * Property delegate that reads calendarSelectNotifier from the legacy dependencies of a HybridDI
 * host each time it is accessed.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> calendarSelectNotifier(): ReadOnlyProperty<T, V> =
  CalendarSelectNotifierDelegate()

private class CalendarSelectNotifierDelegate<T, V> : ReadOnlyProperty<T, V> {
  // legacyScope yields a delegate of its own, which is read with the same thisRef and property;
  // its result is cast unchecked to V.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<*, EventTicketsFragment.LegacyDependencies>)
      .legacyScope { calendarSelectNotifier }.getValue(thisRef, property) as V
}
