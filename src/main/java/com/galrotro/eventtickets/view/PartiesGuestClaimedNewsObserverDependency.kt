/*
 * Property delegate that returns the news observer held as partiesGuestClaimedNewsObserver in
 * EventTicketsFragment.Dependencies, looked up through arch2Scope on the owning HybridDI.
 */
package com.galrotro.eventtickets.view

import com.galrotro.news.view.NewsObserver
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PartiesGuestClaimedNewsObserverDependency : ReadOnlyProperty<Any?, NewsObserver> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): NewsObserver {
        // The selector lambda picks this observer out of several NewsObserver entries, and
        // changing it swaps which observer is delivered without any type error.
        return (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { partiesGuestClaimedNewsObserver }.getValue(thisRef, property)
    }
}
