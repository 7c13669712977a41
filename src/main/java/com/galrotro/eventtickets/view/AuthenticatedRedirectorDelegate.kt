/*
 * Property delegate that reads authenticatedRedirector from the legacy dependencies of its
 * HybridDI host each time the property is accessed.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> authenticatedRedirector(): ReadOnlyProperty<T, V> =
  AuthenticatedRedirectorDelegate()

private class AuthenticatedRedirectorDelegate<T, V> : ReadOnlyProperty<T, V> {
  // A host that is not HybridDI throws ClassCastException here; the erased cast to V checks
  // nothing, so a type mismatch surfaces at the caller.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<*, EventTicketsFragment.LegacyDependencies>)
      .legacyScope { authenticatedRedirector }.getValue(thisRef, property) as V
}
