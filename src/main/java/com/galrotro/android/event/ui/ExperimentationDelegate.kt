package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.experimentation.view.SgExperimentation
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class ExperimentationDelegate<T, V>() : ReadOnlyProperty<Any?, SgExperimentation> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): SgExperimentation {
        // The dependencies must resolve; the experimentation object itself is a singleton
        `DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as MapboxUiEventFragment.Dependencies
        // Returns the same object whichever property is read. Reaching here means thisRef passed
        // both the HybridDI and Dependencies casts.
        return SgExperimentation
    }

}
