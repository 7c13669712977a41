/*
 * Property delegate that returns listingSortOptions as V, read each time from the owner's
 * legacyScopedDependencies cast to MapboxUiEventFragment.LegacyDependencies.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class ListingSortOptionsDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MapboxUiEventFragment.LegacyDependencies).listingSortOptions as V
    }

}
