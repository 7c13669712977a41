package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none
import timber.log.Timber

/**
 * Handles the refresh of the listing statuses.
 * This works by restarting the polling effect with the list of listingIds that are known
 * on the model.
 */
public interface PendingRefreshListingStatusUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Pending.RefreshListingStatus, BulkTicketSaleMessage, BulkTicketSaleModel> {
  operator fun invoke(state: BulkTicketSaleModel, message: BulkTicketSaleMessage.Pending.RefreshListingStatus): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>?

  @Inject
  public class Impl(
    private val effects: BulkTicketSaleEffects,
  ) : PendingRefreshListingStatusUpdateReducer {
    override fun invoke(
      state: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.Pending.RefreshListingStatus,
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>? {
      when (state) {
        is BulkTicketSaleModel.Loaded -> {
          // Only events in the PrelistEvent.ForListing.Initial state carry the listingIds
          // that we need to poll for, so other event states are excluded.
          val listingIds = state.prelistEvents.mapNotNull {
            if (it is BulkTicketSaleModel.PrelistEvent.ForListing.Initial) it.listingId else null
          }

          // With no listing ids to poll, no polling is started.
          val pollingEffect = if (listingIds.isNotEmpty()) {
            effects.startPollingForStatusUpdates(
              ArrayList(listingIds),
              null,
            )
          } else {
            none()
          }

          // The model is returned unchanged either way; only the polling effect differs.
          return state to pollingEffect
        }
        else -> {
          Timber.e(IllegalStateException("Attempted to refresh listing status on a non-loaded model"))

          return null
        }
      }
    }
  }
}
