/*
 * Wraps EventTicketsFragment in SgFragmentWrapper and builds a wrapper whose arguments carry a
 * navigation seed and the ticket pointer data it was made from.
 */
package com.galrotro.eventtickets.view.legacy

import androidx.core.os.bundleOf
import com.galrotro.android.ui.fragments.SgFragmentWrapper
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.mytickets.MyTicketsEventTicketPointerData
import com.galrotro.eventtickets.view.EventTicketsFragment

class EventTicketsWrapperFragment : SgFragmentWrapper<EventTicketsFragment>(
    EventTicketsFragment::class,
) {
    companion object {
        fun newInstance(data: MyTicketsEventTicketPointerData): EventTicketsWrapperFragment {
            val fragment = EventTicketsWrapperFragment()

            // Both entries go into one bundle under fixed string keys. The seed's event id is
            // parsed from data.eventId, and its origin is always UNKNOWN.
            fragment.arguments = bundleOf(
                "EventTicketsNavDestination.Seed" to EventTicketsNavDestination.Seed(
                    EventId.fromString(data.eventId),
                    EventTicketsNavDestination.Origin.UNKNOWN,
                ),
                "event_ticket_pointer_data" to data
            )
            return fragment
        }
    }
}
