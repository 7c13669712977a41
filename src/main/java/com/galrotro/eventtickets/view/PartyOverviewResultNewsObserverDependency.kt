package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PartyOverviewResultNewsObserverDependency : ReadOnlyProperty<Any?, PartyOverviewResultNewsObserver> {
    /**
     * Resolved again on each access. Fails with a cast exception when thisRef is not a HybridDI.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): PartyOverviewResultNewsObserver {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as EventTicketsFragment.Dependencies).partyOverviewResultNewsObserver
    }
}
