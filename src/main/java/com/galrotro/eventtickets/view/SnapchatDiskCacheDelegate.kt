/*
 * Property delegate that reads snapchatDiskCache from the legacy dependencies of the HybridDI host
 * on every access of the property.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> snapchatDiskCache(): ReadOnlyProperty<T, V> =
  SnapchatDiskCacheDelegate()

private class SnapchatDiskCacheDelegate<T, V> : ReadOnlyProperty<T, V> {
  // No state is kept, so each read goes back through legacyScope; the cast to V checks nothing at
  // runtime.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<*, EventTicketsFragment.LegacyDependencies>)
      .legacyScope { snapchatDiskCache }.getValue(thisRef, property) as V
}
