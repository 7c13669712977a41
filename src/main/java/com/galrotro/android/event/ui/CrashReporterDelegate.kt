/*
 * Property delegate that resolves crashReporter from the owner's arch2ScopedDependencies, cast to
 * MapboxUiEventFragment.Dependencies, and hands it back as V on each read.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class CrashReporterDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MapboxUiEventFragment.Dependencies).crashReporter as V
    }

}
