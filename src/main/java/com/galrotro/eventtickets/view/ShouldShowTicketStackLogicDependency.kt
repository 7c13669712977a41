package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ShouldShowTicketStackLogicDependency : ReadOnlyProperty<Any?, ShouldShowTicketStackLogic> {
    /**
     * Looked up again on every read. A thisRef that is not a HybridDI fails the cast.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): ShouldShowTicketStackLogic {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as EventTicketsFragment.Dependencies).shouldShowTicketStackLogic
    }
}
