/*
 * Property delegate that reads onUserTicketsTicketGroupsShowAction from the arch2 dependencies of
 * the HybridDI host whenever the property is accessed.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> onUserTicketsTicketGroupsShowAction(): ReadOnlyProperty<T, V> =
  OnUserTicketsTicketGroupsShowActionDelegate()

private class OnUserTicketsTicketGroupsShowActionDelegate<T, V> : ReadOnlyProperty<T, V> {
  // Nothing is stored in the delegate, so every read goes through arch2Scope again; the cast to V
  // performs no runtime check.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>)
      .arch2Scope { onUserTicketsTicketGroupsShowAction }.getValue(thisRef, property) as V
}
