/*
 * Property delegate that reads notificationPermissionPromptPersistence from the legacy
 * dependencies of the HybridDI host whenever the property is accessed.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> notificationPermissionPromptPersistence(): ReadOnlyProperty<T, V> =
  NotificationPermissionPromptPersistenceDelegate()

private class NotificationPermissionPromptPersistenceDelegate<T, V> : ReadOnlyProperty<T, V> {
  // The delegate holds no state, so each read resolves through legacyScope again; a non-HybridDI
  // host throws ClassCastException on the cast.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<*, EventTicketsFragment.LegacyDependencies>)
      .legacyScope { notificationPermissionPromptPersistence }.getValue(thisRef, property) as V
}
