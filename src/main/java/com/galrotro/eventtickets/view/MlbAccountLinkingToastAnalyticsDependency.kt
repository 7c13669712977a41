/*
 * Property delegate that supplies the MLB account linking toast analytics object from
 * EventTicketsFragment.Dependencies by way of arch2Scope on the owning HybridDI.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.mlbaccountlinking.view.MlbAccountLinkingToastAnalytics
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MlbAccountLinkingToastAnalyticsDependency : ReadOnlyProperty<Any?, MlbAccountLinkingToastAnalytics> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): MlbAccountLinkingToastAnalytics {
        // thisRef must be a HybridDI, and any other owner makes the cast throw ClassCastException.
        return (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { mlbAccountLinkingToastAnalytics }.getValue(thisRef, property)
    }
}
