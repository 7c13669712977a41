package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class MarkersDispatcherDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    /**
     * Nothing is cached. Each property read repeats the lookup and both casts on thisRef.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as MapboxUiEventFragment.Dependencies).markersDispatcher as V
    }

}
