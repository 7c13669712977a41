/*
 * Property delegate that supplies the ticket-stack display logic object, read as
 * shouldShowTicketStackLogic from EventTicketsFragment.Dependencies via arch2Scope.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.glowupticketscarousel.core.logic.ShouldShowTicketStackLogic
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ShouldShowTicketStackLogicDependency : ReadOnlyProperty<Any?, ShouldShowTicketStackLogic> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): ShouldShowTicketStackLogic {
        // The cast checks only HybridDI, since the Dependencies type argument is erased at run
        // time.
        return (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { shouldShowTicketStackLogic }.getValue(thisRef, property)
    }
}
