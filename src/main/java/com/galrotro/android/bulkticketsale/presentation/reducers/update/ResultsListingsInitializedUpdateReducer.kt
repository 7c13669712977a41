/*
 * Handles the response after listings were created for a loaded bulk ticket sale. Each Retry
 * prelist event takes the listing ID from the response entry for its event and is marked
 * PENDING_CREATION, while other events pass through unchanged. It then starts polling for status.
 * Polling goes by bulk listing ID when the response carries one, and otherwise by the individual
 * listing IDs, in both cases until 60000 ms from now. The model must be Loaded.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.domain.common.model.sales.BulkUserListingStatus
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.oolong.core.UpdateReducer

import dev.zacsweers.metro.Inject

import java.util.Date

import oolong.Effect

internal interface ResultsListingsInitializedUpdateReducer :
  UpdateReducer<BulkTicketSaleMessage.Results.ListingsInitialized, BulkTicketSaleMessage, BulkTicketSaleModel> {
  class Impl @Inject constructor(
    private val effects: BulkTicketSaleEffects,
  ) : ResultsListingsInitializedUpdateReducer {
    override fun invoke(
      model: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.Results.ListingsInitialized,
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
      val response = message.response
      // A non-Loaded model throws IllegalArgumentException here, before any prelist event is
      // changed.
      require(model is BulkTicketSaleModel.Loaded) { "Attempted to handle results listings initialized on a non-loaded model" }
      val prelistEvents = model.prelistEvents.map {
        if (it is BulkTicketSaleModel.PrelistEvent.ForListing.Retry) {
          // Compares the response's string event ID with the event's ID turned into a string. The
          // first matching listing wins.
          val listingMatch = response.listings.find { listing -> listing.eventId == it.event.id.toString() }

          // Without a match the existing listing ID is kept, and the ninth argument is reset to
          // false.
          BulkTicketSaleModel.PrelistEvent.ForListing.Retry(
            it.event,
            it.ticketGroupId,
            it.ticketIds,
            it.pricing,
            it.status,
            listingMatch?.id ?: it.listingId,
            BulkUserListingStatus.PENDING_CREATION,
            it.partyDetails,
            false,
            it.availablePricingStrategyTypes,
            it.defaultPricingStrategy,
          )
        } else {
          it
        }
      }

      // Takes the first non-null bulk listing ID across all listings in the response. If none
      // carries one, the result is null and the per-listing branch is used.
      val bulkListingId = response.listings.firstNotNullOfOrNull { it.bulkListingId }

      // Poll for status updates for up to one minute
      val effect = if (bulkListingId.isNotNullOrEmpty()) {
        // listingCount is the number of listings in the response, not the number of prelist
        // events.
        effects.retryPollingForBulkListingStatusUpdates(
          bulkListingId = bulkListingId,
          listingCount = response.listings.size,
          tillDate = Date(System.currentTimeMillis() + 60000L),
        )
      } else {
        // Collects IDs from Initial and Retry events only. A Retry event with no match and no
        // earlier ID gives null and is dropped.
        val listingIdsToPoll = prelistEvents.mapNotNull {
          when (it) {
            is BulkTicketSaleModel.PrelistEvent.ForListing.Initial -> it.listingId
            is BulkTicketSaleModel.PrelistEvent.ForListing.Retry -> it.listingId
            else -> null
          }
        }

        effects.retryPollingForStatusUpdates(
          listingIds = listingIdsToPoll,
          tillDate = Date(System.currentTimeMillis() + 60000L),
        )
      }

      // Only prelistEvents changes. listingsStatus and every other field keep their values.
      return model.copy(
        prelistEvents = prelistEvents,
      ) to effect
    }
  }
}
