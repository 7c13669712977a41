/*
 * Property delegate reading composeListingFiltersControllerDependencies from the owner's legacy
 * scoped dependencies anew on each access.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ComposeListingFiltersControllerDependenciesDelegate<T, V> : ReadOnlyProperty<T, V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // Throws ClassCastException unless the owner is HybridDI holding LegacyDependencies.
        val dependencies = (thisRef as HybridDI<*, *>).legacyScopedDependencies
            as MapboxUiEventFragment.LegacyDependencies
        @Suppress("UNCHECKED_CAST")
        return dependencies.composeListingFiltersControllerDependencies as V
    }
}
