package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> partyCreationResultNewsObserver(): ReadOnlyProperty<T, V> =
  PartyCreationResultNewsObserverDelegate()

private class PartyCreationResultNewsObserverDelegate<T, V> : ReadOnlyProperty<T, V> {
  // Requires a HybridDI host whose lookup yields Dependencies. Either mismatch throws
  // ClassCastException on the first read of the property.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    ((thisRef as HybridDI<*, *>).arch2ScopedDependencies
      as EventTicketsFragment.Dependencies).partyCreationResultNewsObserver as V
}
