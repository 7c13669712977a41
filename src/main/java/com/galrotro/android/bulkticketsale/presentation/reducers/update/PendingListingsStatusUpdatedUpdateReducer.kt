/*
 * Rebuilds a loaded bulk-sale model from one polling response. The current polling state is
 * replaced by a new PollingForUpdates that carries this response's success count, and every
 * prelist event is rebuilt with the status looked up for it in the response. All the logic sits in
 * Impl.invoke, which returns null when the model or any event has an unexpected shape.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.model.sales.BulkUserListingStatus
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none
import timber.log.Timber

/**
 * Handles updates to the listing status for events in the Pending state.
 * This is called as polling status updates are received, so that:
 *  * The polling progress on the model is updated with the latest count of successful listings
 *  * Each prelist event is updated with its latest listing status.
 *
 * When the model is not polling for updates, it is returned unchanged.
 */
public interface PendingListingsStatusUpdatedUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Pending.ListingsStatusUpdated, BulkTicketSaleMessage, BulkTicketSaleModel> {
  operator fun invoke(state: BulkTicketSaleModel, message: BulkTicketSaleMessage.Pending.ListingsStatusUpdated): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>?

  @Inject
  public class Impl(
    private val logger: Logger,
  ) : PendingListingsStatusUpdatedUpdateReducer {
    override fun invoke(
      state: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.Pending.ListingsStatusUpdated,
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>? {
      val response = message.response

      when (state) {
        is BulkTicketSaleModel.Loaded -> {
          val currentListingsStatus = state.listingsStatus

          // Any other listings status makes invoke return at once with the untouched model and no
          // effect, so the prelist events are never looked at.
          val updatedListingsStatus = when (currentListingsStatus) {
            is BulkTicketSaleModel.Loaded.ListingsStatus.Pending.PollingForUpdates -> {
              // The third, positional argument is the number of success statuses in this response.
              // For example, 3 successes with totalListings 5 gives a new PollingForUpdates(id, 5,
              // 3).
              BulkTicketSaleModel.Loaded.ListingsStatus.Pending.PollingForUpdates(
                bulkListingId = currentListingsStatus.bulkListingId,
                totalListings = currentListingsStatus.totalListings,
                response.successListingStatuses.size,
              )
            }
            else -> return state to none()
          }

          // One event that is not ForListing.Initial aborts the whole update, and any events
          // already rebuilt in this map are thrown away.
          val updatedPrelistEvents = state.prelistEvents.map { event ->
            if (event is BulkTicketSaleModel.PrelistEvent.ForListing.Initial) {
              val eventId = event.event.id.toString()
              // Blank or empty listing ids count as missing, so those events fall back to matching
              // by event id.
              val listingId = event.listingId?.takeIf { it.isNotNullOrEmpty() }

              // Listings are matched by listing id when known, otherwise by event id
              val newStatus = if (listingId != null) {
                // The lists are searched in the order success, pending, failed, and the first
                // match wins. An id found in both the success and failed lists therefore gets the
                // success status, and an id found in none of them gets UNKNOWN.
                response.successListingStatuses.firstOrNull { it.id == listingId }?.status
                  ?: response.pendingListingStatuses.firstOrNull { it.id == listingId }?.status
                  ?: response.failedListingStatuses.firstOrNull { it.id == listingId }?.status
                  ?: BulkUserListingStatus.UNKNOWN
              } else {
                // Response entries are compared with the event id as a string, because the id was
                // converted with toString above.
                response.successListingStatuses.firstOrNull { it.eventId == eventId }?.status
                  ?: response.pendingListingStatuses.firstOrNull { it.eventId == eventId }?.status
                  ?: response.failedListingStatuses.firstOrNull { it.eventId == eventId }?.status
                  ?: BulkUserListingStatus.UNKNOWN
              }

              logger.i("PendingListingsStatusUpdatedUpdateReducer", "Received listing status update for event ${event.event.id} with status $newStatus")

              // Every field is copied unchanged except the looked-up status and the eighth
              // positional argument, which is always set to false.
              BulkTicketSaleModel.PrelistEvent.ForListing.Initial(
                event.event,
                event.ticketGroupId,
                event.ticketIds,
                event.pricing,
                newStatus,
                event.listingId,
                event.partyDetails,
                false,
                event.availablePricingStrategyTypes,
                event.defaultPricingStrategy,
              )
            } else {
              Timber.e(IllegalStateException("Received listing status update on an event that's not in initial pending state"))

              // This is a non-local return, so it leaves invoke with null rather than only ending
              // the map lambda.
              return null
            }
          }

          return state.copy(
            listingsStatus = updatedListingsStatus,
            prelistEvents = updatedPrelistEvents,
          ) to none()
        }
        else -> {
          // Only Loaded models carry prelist events and a listings status, so any other model is
          // logged and rejected with null.
          Timber.e(IllegalStateException("Attempted to handle listings status updated on a non-loaded model"))

          return null
        }
      }
    }
  }
}
