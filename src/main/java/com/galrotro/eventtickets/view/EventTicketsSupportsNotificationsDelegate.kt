/*
 * Property delegate that reads eventTicketsSupportsNotifications from the legacy dependencies of
 * the HybridDI host each time the property is accessed.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> eventTicketsSupportsNotifications(): ReadOnlyProperty<T, V> =
  EventTicketsSupportsNotificationsDelegate()

private class EventTicketsSupportsNotificationsDelegate<T, V> : ReadOnlyProperty<T, V> {
  // Nothing is cached here; a host lacking HybridDI fails with ClassCastException, and the cast to
  // V is unchecked.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<*, EventTicketsFragment.LegacyDependencies>)
      .legacyScope { eventTicketsSupportsNotifications }.getValue(thisRef, property) as V
}
