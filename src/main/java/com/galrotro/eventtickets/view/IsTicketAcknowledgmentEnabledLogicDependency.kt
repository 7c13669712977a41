/*
 * Property delegate that resolves the ticket-acknowledgment-enabled logic object from
 * EventTicketsFragment.Dependencies, using arch2Scope on the HybridDI that owns the delegated
 * property.
 */
package com.galrotro.eventtickets.view

import com.galrotro.eventtickets.core.logic.IsTicketAcknowledgmentEnabledLogic
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class IsTicketAcknowledgmentEnabledLogicDependency : ReadOnlyProperty<Any?, IsTicketAcknowledgmentEnabledLogic> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): IsTicketAcknowledgmentEnabledLogic {
        // The arch2Scope delegate is built on every read and asked for the value with the same
        // thisRef and property.
        return (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { isTicketAcknowledgmentEnabledLogic }.getValue(thisRef, property)
    }
}
