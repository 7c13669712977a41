package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class MainDispatcherDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    /**
     * Returns the mainDispatcher field of Dependencies. thisRef must be a HybridDI, or
     * ClassCastException is thrown.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as MapboxUiEventFragment.Dependencies).mainDispatcher as V
    }

}
