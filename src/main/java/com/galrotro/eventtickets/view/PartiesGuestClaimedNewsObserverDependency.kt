package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PartiesGuestClaimedNewsObserverDependency : ReadOnlyProperty<Any?, PartiesGuestClaimedNewsObserver> {

    /**
     * Nothing is cached, so each read repeats the lookup. A thisRef that is not a HybridDI makes
     * the cast throw.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): PartiesGuestClaimedNewsObserver {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as EventTicketsFragment.Dependencies).partiesGuestClaimedNewsObserver
    }
}
