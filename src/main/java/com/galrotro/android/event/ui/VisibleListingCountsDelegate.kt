package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class VisibleListingCountsDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        // Resolved again on every read, since the delegate holds no state and caches no value.
        return (`DayOfWeek$$ExternalSyntheticOutline0`.`m$1`(thisRef as HybridDI, property) as MapboxUiEventFragment.LegacyDependencies).visibleListingCounts as V
    }

}
