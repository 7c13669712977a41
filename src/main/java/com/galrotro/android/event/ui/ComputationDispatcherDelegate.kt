package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class ComputationDispatcherDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    /**
     * The unchecked cast to V means a wrong declared type fails at the caller, not here.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as MapboxUiEventFragment.Dependencies).computationDispatcher as V
    }

}
