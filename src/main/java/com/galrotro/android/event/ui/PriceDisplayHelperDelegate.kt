/*
 * Property delegate that returns priceDisplayHelper as V, looked up on each read through the
 * owner's arch2ScopedDependencies cast to MapboxUiEventFragment.Dependencies.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class PriceDisplayHelperDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MapboxUiEventFragment.Dependencies).priceDisplayHelper as V
    }

}
