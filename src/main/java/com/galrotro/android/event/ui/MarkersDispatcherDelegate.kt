/*
 * Property delegate that resolves markersDispatcher through the owner's arch2ScopedDependencies,
 * cast to MapboxUiEventFragment.Dependencies, returning it as V on every property read.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class MarkersDispatcherDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MapboxUiEventFragment.Dependencies).markersDispatcher as V
    }

}
