/*
 * Property delegate that supplies the parties toast analytics object from
 * EventTicketsFragment.Dependencies through arch2Scope on the HybridDI that owns the property.
 */
package com.galrotro.eventtickets.view

import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PartiesToastAnalyticsDependency : ReadOnlyProperty<Any?, PartiesToastAnalytics> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): PartiesToastAnalytics {
        // thisRef must be a HybridDI, or the cast throws ClassCastException whenever the property
        // is read.
        return (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { partiesToastAnalytics }.getValue(thisRef, property)
    }
}
