/*
 * Property delegate that casts the owner to HybridDI, takes its arch2ScopedDependencies as
 * MapboxUiEventFragment.Dependencies and returns computationDispatcher as V on each property read.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class ComputationDispatcherDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MapboxUiEventFragment.Dependencies).computationDispatcher as V
    }

}
