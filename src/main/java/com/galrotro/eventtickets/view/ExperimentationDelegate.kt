/*
 * Property delegate that first resolves the host's arch2 dependencies, then returns the
 * SgExperimentation object rather than anything taken from those dependencies.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.experimentation.view.SgExperimentation
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> experimentation(): ReadOnlyProperty<T, V> =
  ExperimentationDelegate()

private class ExperimentationDelegate<T, V> : ReadOnlyProperty<T, V> {
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V {
    // The dependencies are resolved only so that a missing scope fails here.
    (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>)
      .arch2Scope { this }.getValue(thisRef, property)
    // Every host and property gets this same SgExperimentation object; the cast to V is unchecked.
    return SgExperimentation as V
  }
}
