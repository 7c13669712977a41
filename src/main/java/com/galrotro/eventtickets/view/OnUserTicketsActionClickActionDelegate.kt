package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public fun <T, V> onUserTicketsActionClickAction(): ReadOnlyProperty<T, V> =
  OnUserTicketsActionClickActionDelegate()

private class OnUserTicketsActionClickActionDelegate<T, V> : ReadOnlyProperty<T, V> {
  // The host must implement HybridDI and the lookup must return Dependencies. Otherwise the first
  // read throws ClassCastException rather than returning null.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property)
      as EventTicketsFragment.Dependencies).onUserTicketsActionClickAction as V
}
