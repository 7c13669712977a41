/*
 * Property delegate that reads reviewPromptRequester from the arch2 dependencies of the HybridDI
 * host on every read.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> reviewPromptRequester(): ReadOnlyProperty<T, V> =
  ReviewPromptRequesterDelegate()

private class ReviewPromptRequesterDelegate<T, V> : ReadOnlyProperty<T, V> {
  // The delegate caches nothing, so each access resolves through arch2Scope; V is taken on trust
  // from the declaring property.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>)
      .arch2Scope { reviewPromptRequester }.getValue(thisRef, property) as V
}
