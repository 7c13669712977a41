/*
 * Serves as a shared mapping or click function for the factory, where the argument's expected type
 * and the return value depend on the branch picked at construction. The click branches forward a
 * generic content action to the factory's listener with a pickup details or order status header
 * context and return Unit. The other branches turn a listing, a transfer or a helpful link action
 * into view props.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.EventTicketsOutgoingTransfers
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.event.core.model.UgcMetadataLambda0
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksViewProps
import com.galrotro.oolong.android.OolongRuntimeHelperLambda0
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

// classId picks which mapping or click callback this instance runs.
internal class EventTicketsEpoxyModelFactoryLambda2(
    private val factory: EventTicketsEpoxyModelFactory,
    private val classId: Int,
) : Function1<Any, Any> {

    override fun invoke(`it`: Any): Any {
        when (classId) {
            0 -> {
                val action = `it` as GenericContent.Item.ItemAction.Action
                factory.listener?.onClick(GenericContentContext.PickupDetails(), action)
                return Unit
            }

            1 -> {
                val listing = `it` as EventTicketListings.Listing
                // Branch 1 and the last branch both go through
                // mapToEventTicketsListingTransferViewProps, one with a listing and the other with
                // an outgoing transfer.
                return factory.mapToEventTicketsListingTransferViewProps(listing)
            }

            2 -> {
                val action = `it` as EventTicketsResponse.Action
                // The helpful link props keep the raw action and pair it with two callbacks, the
                // second of which is built from the factory and this same action.
                return EventTicketsHelpfulLinksViewProps.EventTicketsHelpfulLinksAction(
                    action,
                    UgcMetadataLambda0(24),
                    OolongRuntimeHelperLambda0(6, factory, action),
                )
            }

            3 -> {
                val action = `it` as GenericContent.Item.ItemAction.Action
                factory.listener?.onClick(GenericContentContext.OrderStatusHeader(), action)
                return Unit
            }

            else -> {
                val transfer = `it` as EventTicketsOutgoingTransfers.Transfer
                return factory.mapToEventTicketsListingTransferViewProps(transfer)
            }
        }
    }
}
