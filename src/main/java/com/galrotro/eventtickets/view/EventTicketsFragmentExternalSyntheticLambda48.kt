/*
 * Returns one of two things chosen by classId. Id 0 reads the event's domainSlug from a State
 * holding a nullable EventTicketsResponse, giving null if any link in the chain is missing. Other
 * ids call onDismissed on the drawer props if they are present.
 */
package com.galrotro.eventtickets.view

import androidx.compose.runtime.State
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.presentation.EventTicketsPresentation

class EventTicketsFragmentExternalSyntheticLambda48(val classId: Byte, val capture: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                return ((capture as State<*>).value as EventTicketsResponse?)?.meta?.eventInfo?.domainSlug
            }
            else -> {
                val props = capture as EventTicketsPresentation.Props.TicketAcknowledgementsProps.DrawerProps?
                if (props != null) {
                    props.onDismissed.invoke()
                }
                return Unit
            }
        }
    }

}
