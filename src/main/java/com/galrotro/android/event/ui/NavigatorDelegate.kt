package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class NavigatorDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    /**
     * Every access resolves the dependencies anew. thisRef must be a HybridDI, or the cast throws.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as MapboxUiEventFragment.Dependencies).navigator as V
    }

}
