package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class CrashReporterDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    /**
     * Resolves on every read with nothing cached. A thisRef that is not a HybridDI throws
     * ClassCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as MapboxUiEventFragment.Dependencies).crashReporter as V
    }

}
