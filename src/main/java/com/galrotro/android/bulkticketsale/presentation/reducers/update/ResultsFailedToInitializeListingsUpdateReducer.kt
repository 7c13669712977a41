/*
 * Handles the message that listing creation failed for a loaded bulk ticket sale. It rewrites
 * every prelist event as a Retry, stores the failure in the model's listings status and returns no
 * effect. The model must be Loaded and every prelist event must already be a Retry, or the reducer
 * throws.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.domain.common.model.sales.BulkUserListingStatus
import com.galrotro.oolong.core.UpdateReducer

import dev.zacsweers.metro.Inject

import oolong.Effect
import oolong.effect.none

internal interface ResultsFailedToInitializeListingsUpdateReducer :
  UpdateReducer<BulkTicketSaleMessage.Results.FailedToInitializeListings, BulkTicketSaleMessage, BulkTicketSaleModel> {
  class Impl @Inject constructor() : ResultsFailedToInitializeListingsUpdateReducer {
    override fun invoke(
      model: BulkTicketSaleModel,
      listings: BulkTicketSaleMessage.Results.FailedToInitializeListings,
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
      // require throws IllegalArgumentException with this message for any other model state, so
      // this message must only arrive after loading.
      require(model is BulkTicketSaleModel.Loaded) { "Attempted to handle results failed to initialize listings on a non-loaded model" }

      // Each retried listing loses its listing ID and is marked as failed
      val updatedPrelistsWithError = model.prelistEvents.map {
        if (it is BulkTicketSaleModel.PrelistEvent.ForListing.Retry) {
          // All other fields are carried over unchanged, and the ninth argument is reset to false.
          BulkTicketSaleModel.PrelistEvent.ForListing.Retry(
            it.event,
            it.ticketGroupId,
            it.ticketIds,
            it.pricing,
            it.status,
            null,
            BulkUserListingStatus.FAILED,
            it.partyDetails,
            false,
            it.availablePricingStrategyTypes,
            it.defaultPricingStrategy,
          )
        } else {
          // A single non-Retry event fails the whole update, so no partially updated model is ever
          // returned.
          throw IllegalArgumentException("Received listing creation failure message on an event that's not in initial pending state")
        }
      }

      // Keeping the failure inside FailedToSubmitListings leaves it readable from the model.
      // none() schedules no follow-up work.
      return model.copy(
        prelistEvents = updatedPrelistsWithError,
        listingsStatus = BulkTicketSaleModel.Loaded.ListingsStatus.Pending.FailedToSubmitListings(listings.failure),
      ) to none()
    }
  }
}
