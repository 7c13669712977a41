package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

class TrackingHandlerDelegate<T, V> : ReadOnlyProperty<T, V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // Runs on every property read with no caching; throws ClassCastException unless thisRef is
        // HybridDI yielding LegacyDependencies.
        val dependencies = `DayOfWeek$$ExternalSyntheticOutline0`.`m$1`(thisRef as HybridDI, property)
            as MapboxUiEventFragment.LegacyDependencies
        @Suppress("UNCHECKED_CAST")
        return dependencies.trackingHandler as V
    }
}
