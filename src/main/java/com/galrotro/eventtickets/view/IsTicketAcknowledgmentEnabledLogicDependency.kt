package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class IsTicketAcknowledgmentEnabledLogicDependency : ReadOnlyProperty<Any?, IsTicketAcknowledgmentEnabledLogic> {
    /**
     * Each access repeats the lookup because nothing is cached. thisRef must be a HybridDI or the
     * cast throws.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): IsTicketAcknowledgmentEnabledLogic {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as EventTicketsFragment.Dependencies).isTicketAcknowledgmentEnabledLogic
    }
}
