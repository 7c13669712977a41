package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class PartiesOverviewNewsObserverProperty : ReadOnlyProperty<Any?, PartiesOverviewNewsObserver> {
    /**
     * Resolved on every read; thisRef must be a HybridDI carrying MyTicketsFragment.Dependencies.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): PartiesOverviewNewsObserver =
        (arch2Dependencies(thisRef as HybridDI, property) as MyTicketsFragment.Dependencies).partiesOverviewNewsObserver
}
