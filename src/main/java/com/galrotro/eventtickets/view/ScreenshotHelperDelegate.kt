/*
 * Property delegate that reads screenshotHelper from the legacy dependencies of a HybridDI host
 * whenever the property is read.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> screenshotHelper(): ReadOnlyProperty<T, V> =
  ScreenshotHelperDelegate()

private class ScreenshotHelperDelegate<T, V> : ReadOnlyProperty<T, V> {
  // The host is viewed as HybridDI with LegacyDependencies second; legacyScope's inner delegate is
  // read and its value cast unchecked to V.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<*, EventTicketsFragment.LegacyDependencies>)
      .legacyScope { screenshotHelper }.getValue(thisRef, property) as V
}
