/*
 * Property delegate that fetches calendarPreferences from the legacy dependency scope of a
 * HybridDI host whenever the property is read.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> calendarPreferences(): ReadOnlyProperty<T, V> =
  CalendarPreferencesDelegate()

private class CalendarPreferencesDelegate<T, V> : ReadOnlyProperty<T, V> {
  // The delegate keeps no state, so every read goes back through legacyScope; thisRef must
  // implement HybridDI or the first cast throws.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<*, EventTicketsFragment.LegacyDependencies>)
      .legacyScope { calendarPreferences }.getValue(thisRef, property) as V
}
