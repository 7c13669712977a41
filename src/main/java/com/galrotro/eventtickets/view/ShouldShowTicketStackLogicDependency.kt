package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ShouldShowTicketStackLogicDependency : ReadOnlyProperty<Any?, ShouldShowTicketStackLogic> {
    /**
     * Looked up again on every read. A thisRef that is not a HybridDI fails the cast.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): ShouldShowTicketStackLogic {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as EventTicketsFragment.Dependencies).shouldShowTicketStackLogic
    }
}
