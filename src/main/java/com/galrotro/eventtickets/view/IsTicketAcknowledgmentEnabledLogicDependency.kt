package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class IsTicketAcknowledgmentEnabledLogicDependency : ReadOnlyProperty<Any?, IsTicketAcknowledgmentEnabledLogic> {
    /**
     * Each access repeats the lookup because nothing is cached. thisRef must be a HybridDI or the
     * cast throws.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): IsTicketAcknowledgmentEnabledLogic {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as EventTicketsFragment.Dependencies).isTicketAcknowledgmentEnabledLogic
    }
}
