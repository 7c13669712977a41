/*
 * Property delegate returning unavailableListingsRepository from the owner's legacy scoped
 * dependencies on each read.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class UnavailableListingsRepositoryDelegate<T, V> : ReadOnlyProperty<T, V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // Throws ClassCastException unless the owner is HybridDI whose dependencies are
        // LegacyDependencies.
        val dependencies = (thisRef as HybridDI<*, *>).legacyScopedDependencies
            as MapboxUiEventFragment.LegacyDependencies
        @Suppress("UNCHECKED_CAST")
        return dependencies.unavailableListingsRepository as V
    }
}
