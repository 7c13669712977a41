/*
 * Property delegate that reads onUserTicketsActionButtonShowAction from the arch2 dependencies of
 * the HybridDI host each time the property is read.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> onUserTicketsActionButtonShowAction(): ReadOnlyProperty<T, V> =
  OnUserTicketsActionButtonShowActionDelegate()

private class OnUserTicketsActionButtonShowActionDelegate<T, V> : ReadOnlyProperty<T, V> {
  // The host is cast to HybridDI with Dependencies as the first argument; arch2Scope's delegate is
  // read and its value cast unchecked to V.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>)
      .arch2Scope { onUserTicketsActionButtonShowAction }.getValue(thisRef, property) as V
}
