package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class RxSchedulerFactory2Delegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        // thisRef must be a HybridDI whose `m$1` lookup yields LegacyDependencies, or one of the
        // casts throws.
        return (`DayOfWeek$$ExternalSyntheticOutline0`.`m$1`(thisRef as HybridDI, property) as MapboxUiEventFragment.LegacyDependencies).rxSchedulerFactory2 as V
    }

}
