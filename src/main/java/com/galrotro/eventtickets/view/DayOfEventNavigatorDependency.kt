/*
 * Property delegate that hands out the day-of-event navigation requester. It reads
 * dayOfEventNavigator from EventTicketsFragment.Dependencies through arch2Scope on the owning
 * HybridDI.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.dayofevent.ui.DayOfEventNavigationRequester
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DayOfEventNavigatorDependency : ReadOnlyProperty<Any?, DayOfEventNavigationRequester> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): DayOfEventNavigationRequester {
        // A thisRef that is not a HybridDI throws ClassCastException, and each read repeats the
        // arch2Scope lookup.
        return (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { dayOfEventNavigator }.getValue(thisRef, property)
    }
}
