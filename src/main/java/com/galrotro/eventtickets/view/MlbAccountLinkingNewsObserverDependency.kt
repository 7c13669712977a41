package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MlbAccountLinkingNewsObserverDependency : ReadOnlyProperty<Any?, MlbAccountLinkingNewsObserver> {

    /**
     * Each property read repeats the lookup. The cast throws if thisRef is not a HybridDI.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): MlbAccountLinkingNewsObserver {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as EventTicketsFragment.Dependencies).mlbAccountLinkingNewsObserver
    }
}
