/*
 * Property delegate that reads onUserTicketsActionClickAction from the arch2 dependencies of a
 * HybridDI host on every access.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> onUserTicketsActionClickAction(): ReadOnlyProperty<T, V> =
  OnUserTicketsActionClickActionDelegate()

private class OnUserTicketsActionClickActionDelegate<T, V> : ReadOnlyProperty<T, V> {
  // A host that is not HybridDI throws ClassCastException here; erased generics mean a wrong V
  // fails only at the caller.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>)
      .arch2Scope { onUserTicketsActionClickAction }.getValue(thisRef, property) as V
}
