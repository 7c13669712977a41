/*
 * Property delegate that reads partyCreationResultNewsObserver from the arch2 dependencies of a
 * HybridDI host each time it is read.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> partyCreationResultNewsObserver(): ReadOnlyProperty<T, V> =
  PartyCreationResultNewsObserverDelegate()

private class PartyCreationResultNewsObserverDelegate<T, V> : ReadOnlyProperty<T, V> {
  // arch2Scope yields an inner delegate that is read with the same thisRef and property, and its
  // result is cast unchecked to V.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>)
      .arch2Scope { partyCreationResultNewsObserver }.getValue(thisRef, property) as V
}
