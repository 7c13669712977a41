package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class MapDataControllerDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        // Each access repeats the lookup, so callers reading it in a loop pay that cost every
        // time.
        return (`DayOfWeek$$ExternalSyntheticOutline0`.`m$1`(thisRef as HybridDI, property) as MapboxUiEventFragment.LegacyDependencies).mapDataController as V
    }

}
