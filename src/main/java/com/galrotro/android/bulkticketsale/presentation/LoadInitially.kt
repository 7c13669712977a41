/*
 * Opens the prelist session the bulk sale flow works from and picks the path from the sell action
 * in the arguments. It then sends `SessionInitialized` or `FailedToInitializeSession` with
 * whatever Either the chosen path returned.
 */
package com.galrotro.android.bulkticketsale.presentation

import arrow.core.Either
import com.galrotro.android.bulkticketsale.listing.data.repository.BulkTicketSaleRepositoryImpl
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.SellAction
import com.galrotro.domain.common.model.sales.BulkCreatePrelistSessionRequest

internal suspend fun BulkTicketSaleEffects.loadInitially(
    args: BulkTicketSaleArgs,
    send: (BulkTicketSaleMessage) -> Unit,
) {
    val repo = repository as BulkTicketSaleRepositoryImpl

    // This when is an expression that feeds the `let` below, so every `SellAction` case must yield
    // an Either of the same shape.
    when (val action = args.action) {
        is SellAction.CreateListings -> {
            val prelistRequest = BulkCreatePrelistSessionRequest(
                data = action.ticketGroups.map {
                    BulkCreatePrelistSessionRequest.Data(
                        ticketGroupId = it.ticketGroupId,
                        eventId = it.eventId.toInt(),
                        ticketIds = it.ticketIds,
                    )
                },
            )

            // Creating listings takes two calls: the session id returned by `createPrelistSession`
            // is used to fetch the full session. A creation failure becomes the result as it is,
            // and the fetch is skipped.
            when (val result = repo.createPrelistSession(prelistRequest)) {
                is Either.Right -> repo.getPrelistSession(sessionId = result.b.sessionId)
                is Either.Left -> result
            }
        }

        is SellAction.EditListing -> {
            repo.getPrelistEditSession(listingId = action.listingId)
        }
    }.let {
        when (it) {
            is Either.Right -> send(BulkTicketSaleMessage.SessionInitialized(it.b))
            is Either.Left -> send(BulkTicketSaleMessage.FailedToInitializeSession(it.a))
        }
    }
}
