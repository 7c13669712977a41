/*
 * Property delegate that casts the owner to HybridDI, takes legacyScopedDependencies as
 * MapboxUiEventFragment.LegacyDependencies and returns listingsPackagesController as V on each
 * property read.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class ListingsPackagesControllerDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MapboxUiEventFragment.LegacyDependencies).listingsPackagesController as V
    }

}
