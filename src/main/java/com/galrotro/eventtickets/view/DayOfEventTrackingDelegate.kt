/*
 * Property delegate that looks up dayOfEventTracking in the legacy dependencies of the HybridDI
 * host on every access.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Returns a fresh stateless delegate each call; V comes from the declaring property's type and is
 * not checked here.
 */
public fun <T, V> dayOfEventTracking(): ReadOnlyProperty<T, V> =
  DayOfEventTrackingDelegate()

private class DayOfEventTrackingDelegate<T, V> : ReadOnlyProperty<T, V> {
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<*, EventTicketsFragment.LegacyDependencies>)
      .legacyScope { dayOfEventTracking }.getValue(thisRef, property) as V
}
