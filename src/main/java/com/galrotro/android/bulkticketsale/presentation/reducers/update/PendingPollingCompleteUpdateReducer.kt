/*
 * Turns the final polling counts into a terminal Results status on a loaded model. When nothing is
 * pending and at least one listing succeeded, it pairs that model with a tracking effect. Every
 * prelist event must be a ForListing, otherwise invoke returns null and the model is left as it
 * was.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.ListingsStatusHelper
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none
import timber.log.Timber

/**
 * Handles the completion of polling for listing status updates. If none of the events are
 * successful or pending, it's assumed that the whole operation failed.
 *
 * This reducer compares the successful, pending, and failed counts with the number of events,
 * and updates the ListingsStatus on the model accordingly so that the UI can be updated.
 */
public interface PendingPollingCompleteUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Pending.PollingComplete, BulkTicketSaleMessage, BulkTicketSaleModel> {
  operator fun invoke(state: BulkTicketSaleModel, message: BulkTicketSaleMessage.Pending.PollingComplete): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>?

  @Inject
  public class Impl(
    listingsStatusHelper: ListingsStatusHelper,
    private val trackerEffects: BulkTicketSaleTrackerEffects,
  ) : PendingPollingCompleteUpdateReducer {
    override fun invoke(
      state: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.Pending.PollingComplete,
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>? {
      when (state) {
        is BulkTicketSaleModel.Loaded -> {
          // The ForListing events are kept both for the precondition check below and for the
          // tracking call.
          val pendingListingsStatusEvents = state.prelistEvents.mapNotNull { it as? BulkTicketSaleModel.PrelistEvent.ForListing }

          if (pendingListingsStatusEvents.size != state.prelistEvents.size) {
            Timber.e(IllegalStateException("Received polling complete message but not all events are in listing state"))

            return null
          }

          val pollingResult = message.result
          // Each count is compared with the number of prelist events, not with the sum of the
          // counts.
          val eventCount = state.prelistEvents.size

          // The order of the branches decides the result. With 5 events and failed 2, pending 1,
          // success 2, no count equals 5, so the failed-and-pending branch matches and the 2
          // successes never reach a success branch.
          val status = when {
            pollingResult.failedCount == eventCount -> BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllFailed(
              bulkListingId = pollingResult.bulkListingId,
            )

            pollingResult.pendingCount == eventCount -> BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllPending(
              bulkListingId = pollingResult.bulkListingId,
            )

            pollingResult.successCount == eventCount -> BulkTicketSaleModel.Loaded.ListingsStatus.Results.Successful

            pollingResult.failedCount > 0 && pollingResult.pendingCount > 0 -> BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllFailedOrPending(
              bulkListingId = pollingResult.bulkListingId,
            )

            // This branch is only reached when failedCount is 0, because any pending count
            // alongside a failure was already taken by the branch above.
            pollingResult.pendingCount > 0 && pollingResult.successCount > 0 -> BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllSuccessOrPending(
              bulkListingId = pollingResult.bulkListingId,
              false,
            )

            // This branch is only reached when pendingCount is 0, so the true flag marks successes
            // with no pending listings, for example 3 successes and 1 failure.
            pollingResult.successCount > 0 -> BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllSuccessOrPending(
              bulkListingId = pollingResult.bulkListingId,
              true,
            )

            else -> BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllFailed(
              bulkListingId = pollingResult.bulkListingId,
            )
          }

          // This condition covers the all-successful case and the success-with-no-pending case.
          // All-zero counts fall through to the else branch, which gives AllFailed with no effect.
          val effect = if (pollingResult.pendingCount == 0 && pollingResult.successCount > 0) {
            // The payout method types are passed as a new ArrayList built from the preference
            // list.
            trackerEffects.trackSubmitListingsSuccess(
              state.args.uiOrigin,
              state.preferences.selections,
              pendingListingsStatusEvents,
              ArrayList(state.preferences.params.eligiblePayoutMethodTypes),
              pollingResult.successListingIds,
              state.ugcFlowDetails?.hasUgcBadge == true,
            )
          } else {
            none()
          }

          // Only listingsStatus changes, and the prelist events stay exactly as they were.
          return state.copy(
            listingsStatus = status,
          ) to effect
        }
        else -> {
          // Only Loaded models carry prelist events, so any other model is logged and rejected
          // with null.
          Timber.e(IllegalStateException("Attempted to handle polling complete on a non-loaded model"))

          return null
        }
      }
    }
  }
}
