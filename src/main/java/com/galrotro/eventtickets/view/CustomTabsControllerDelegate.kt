/*
 * Property delegate that reads customTabsController through legacyScope of the HybridDI host, with
 * no caching in the delegate itself.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> customTabsController(): ReadOnlyProperty<T, V> =
  CustomTabsControllerDelegate()

private class CustomTabsControllerDelegate<T, V> : ReadOnlyProperty<T, V> {
  // The host is viewed as HybridDI with LegacyDependencies second; the inner delegate from
  // legacyScope is read and its value cast unchecked to V.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<*, EventTicketsFragment.LegacyDependencies>)
      .legacyScope { customTabsController }.getValue(thisRef, property) as V
}
