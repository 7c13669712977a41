/*
 * Property delegate that reads crashReporter from the arch2 dependencies, the first HybridDI type
 * argument of the host, on each access.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> crashReporter(): ReadOnlyProperty<T, V> =
  CrashReporterDelegate()

private class CrashReporterDelegate<T, V> : ReadOnlyProperty<T, V> {
  // Only the HybridDI type is checked at runtime; the Dependencies argument and V are erased, so
  // mismatches show up later.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>)
      .arch2Scope { crashReporter }.getValue(thisRef, property) as V
}
