/*
 * Property delegate that returns the news observer stored as partyOverviewResultNewsObserver in
 * EventTicketsFragment.Dependencies, resolved via arch2Scope.
 */
package com.galrotro.eventtickets.view

import com.galrotro.news.view.NewsObserver
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PartyOverviewResultNewsObserverDependency : ReadOnlyProperty<Any?, NewsObserver> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): NewsObserver {
        // The owner must be a HybridDI, and the arch2Scope lookup runs again on each read.
        return (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { partyOverviewResultNewsObserver }.getValue(thisRef, property)
    }
}
