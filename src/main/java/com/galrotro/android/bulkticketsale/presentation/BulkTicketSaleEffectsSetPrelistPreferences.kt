/*
 * Builds a prelist-preferences request from the chosen prelist events, sends it through the
 * repository and reports the outcome to the caller as a Settings.Fetch message.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.model.sales.BulkListing
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesRequest
import com.galrotro.domain.common.model.sales.BulkPrelistTicketGroup

internal suspend fun BulkTicketSaleEffects.setPrelistPreferences(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    quantity: Int?,
    payoutMethodTypeId: String?,
    listing: BulkListing?,
    sendMessage: (BulkTicketSaleMessage) -> Unit
) {
    // Produces one ticket group per prelist event, and all of them carry the same listing display
    // id, which is null for every group when no listing is given.
    val updates = prelistEvents.map { prelistEvent ->
        BulkPrelistTicketGroup(
            id = prelistEvent.ticketGroupId,
            seatSetGroupingTicketIds = prelistEvent.ticketIds,
            listingId = listing?.displayId
        )
    }

    val request = BulkPrelistPreferencesRequest(
        quantity,
        ticketGroups = updates,
        payoutMethodTypeId = payoutMethodTypeId

    )

    // Either result is sent back, and on success the original events and listing travel with the
    // response.
    val result = repository.setPrelistPreferences(request = request)
    result
        .fold(
            ifLeft = { failure ->
                sendMessage(BulkTicketSaleMessage.Settings.Fetch.Failure(failure = failure))
            },
            ifRight = { data ->
                sendMessage(
                    BulkTicketSaleMessage.Settings.Fetch.Success(
                        prelistEvents = prelistEvents,
                        listing = listing,
                        response = data
                    )
                )
            }
        )


}
