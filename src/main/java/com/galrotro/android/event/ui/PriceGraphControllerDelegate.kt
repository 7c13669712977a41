/*
 * Property delegate that resolves priceGraphController from the owner's legacyScopedDependencies,
 * cast to MapboxUiEventFragment.LegacyDependencies, and returns it as V on each read.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class PriceGraphControllerDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MapboxUiEventFragment.LegacyDependencies).priceGraphController as V
    }

}
