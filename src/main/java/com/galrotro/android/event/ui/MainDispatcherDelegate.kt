/*
 * Property delegate that resolves mainDispatcher from the owner's arch2ScopedDependencies, cast to
 * MapboxUiEventFragment.Dependencies, and returns it as V each time it is read.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class MainDispatcherDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MapboxUiEventFragment.Dependencies).mainDispatcher as V
    }

}
