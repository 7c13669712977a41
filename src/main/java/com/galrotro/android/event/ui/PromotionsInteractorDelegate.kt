package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class PromotionsInteractorDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        // The cast to V is erased at runtime, so a type mismatch appears only at the call site.
        return (`DayOfWeek$$ExternalSyntheticOutline0`.`m$1`(thisRef as HybridDI, property) as MapboxUiEventFragment.LegacyDependencies).promotionsInteractor as V
    }

}
