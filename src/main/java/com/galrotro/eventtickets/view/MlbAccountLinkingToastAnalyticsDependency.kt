package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MlbAccountLinkingToastAnalyticsDependency : ReadOnlyProperty<Any?, MlbAccountLinkingToastAnalytics> {

    /**
     * Nothing is stored, so every access resolves it again. A non-HybridDI thisRef makes the cast
     * throw.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): MlbAccountLinkingToastAnalytics {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as EventTicketsFragment.Dependencies).mlbAccountLinkingToastAnalytics
    }
}
