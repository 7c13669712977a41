/*
 * Property delegate that reads isDevelopmentFlagEnabledLogic from the arch2 dependencies, the
 * first HybridDI type argument, on each read.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> isDevelopmentFlagEnabledLogic(): ReadOnlyProperty<T, V> =
  IsDevelopmentFlagEnabledLogicDelegate()

private class IsDevelopmentFlagEnabledLogicDelegate<T, V> : ReadOnlyProperty<T, V> {
  // Only the HybridDI cast is checked at runtime; a wrong V surfaces where the value is first used
  // as that type.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>)
      .arch2Scope { isDevelopmentFlagEnabledLogic }.getValue(thisRef, property) as V
}
