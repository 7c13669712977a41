package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class PriceDisplayHelperDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    /**
     * thisRef must be a HybridDI. Any other receiver, null included, fails the cast and throws.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as MapboxUiEventFragment.Dependencies).priceDisplayHelper as V
    }

}
