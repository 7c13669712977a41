package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public fun <T, V> isDevelopmentFlagEnabledLogic(): ReadOnlyProperty<T, V> =
  IsDevelopmentFlagEnabledLogicDelegate()

private class IsDevelopmentFlagEnabledLogicDelegate<T, V> : ReadOnlyProperty<T, V> {
  // The value comes from Dependencies on every access with no caching, and its declared type is
  // trusted through an unchecked cast.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property)
      as EventTicketsFragment.Dependencies).isDevelopmentFlagEnabledLogic as V
}
