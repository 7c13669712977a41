package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PartiesToastAnalyticsDependency : ReadOnlyProperty<Any?, PartiesToastAnalytics> {
    /**
     * No caching here, so each read looks it up again. thisRef must be a HybridDI.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): PartiesToastAnalytics {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as EventTicketsFragment.Dependencies).partiesToastAnalytics
    }
}
