package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class PresaleAccessCodeDependenciesDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        // Returns the presaleAccessCodeDependencies field unchanged. thisRef must be a HybridDI,
        // or the cast throws.
        return (`DayOfWeek$$ExternalSyntheticOutline0`.`m$1`(thisRef as HybridDI, property) as MapboxUiEventFragment.LegacyDependencies).presaleAccessCodeDependencies as V
    }

}
