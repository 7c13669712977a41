/*
 * Property delegate returning dayOfEventFeatureSwitch from the legacy dependency scope of a
 * HybridDI host whenever the property is read.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> dayOfEventFeatureSwitch(): ReadOnlyProperty<T, V> =
  DayOfEventFeatureSwitchDelegate()

private class DayOfEventFeatureSwitchDelegate<T, V> : ReadOnlyProperty<T, V> {
  // A host that does not implement HybridDI throws ClassCastException here; the cast to V performs
  // no check of its own.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<*, EventTicketsFragment.LegacyDependencies>)
      .legacyScope { dayOfEventFeatureSwitch }.getValue(thisRef, property) as V
}
