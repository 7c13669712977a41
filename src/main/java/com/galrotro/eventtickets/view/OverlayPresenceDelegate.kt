/*
 * Property delegate that reads overlayPresence from the arch2 dependencies of the HybridDI host on
 * each access.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> overlayPresence(): ReadOnlyProperty<T, V> =
  OverlayPresenceDelegate()

private class OverlayPresenceDelegate<T, V> : ReadOnlyProperty<T, V> {
  // Only the HybridDI type survives erasure and is checked; the Dependencies argument and V are
  // cast unchecked.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>)
      .arch2Scope { overlayPresence }.getValue(thisRef, property) as V
}
