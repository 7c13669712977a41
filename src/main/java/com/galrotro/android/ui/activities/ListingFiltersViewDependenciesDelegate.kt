/*
 * Fetches listingFiltersViewDependencies from the owner's legacyScopedDependencies as
 * GAEventActivity.LegacyDependencies each time it is accessed; a wrong owner or holder type throws
 * ClassCastException on that read.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class ListingFiltersViewDependenciesDelegate<T, V> : ReadOnlyProperty<T, V> {
    @Suppress("UNCHECKED_CAST")
    public override operator fun getValue(
        thisRef: T,
        property: KProperty<*>,
    ): V =
        ((thisRef as HybridDI<*, *>).legacyScopedDependencies as GAEventActivity.LegacyDependencies).listingFiltersViewDependencies as V
}
