/*
 * Handles a tap on finish listing after results are shown by choosing which effects to run. It
 * never changes the model. The effect is either finishing alone, or a review prompt batched with
 * finishing, chosen from the loaded model's listings status.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.effects.asEffect
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch

interface ResultsUserTappedFinishListingUpdateReducer :
  UpdateReducer<BulkTicketSaleMessage.Results.UserTappedFinishListing, BulkTicketSaleMessage, BulkTicketSaleModel> {
  operator fun invoke(state: BulkTicketSaleModel, message: BulkTicketSaleMessage.Results.UserTappedFinishListing): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

  @Inject
  class Impl(private val effects: BulkTicketSaleEffects) :
    ResultsUserTappedFinishListingUpdateReducer {
    override fun invoke(
      state: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.Results.UserTappedFinishListing
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
      // Request a review prompt along with finishing only when no listing has failed.
      val cmd = when (state.loadedOrNull()?.listingsStatus) {
        // Only these three result statuses can add the review prompt. A model that is not loaded
        // has a null status, so it falls to the else branch and only finishes, as does any other
        // status.
        BulkTicketSaleModel.Loaded.ListingsStatus.Results.Successful,
        is BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllPending,
        is BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllSuccessOrPending,

        -> {
          // The status is cast again because this branch covers several types. Only
          // AllSuccessOrPending with hasFailedListings true skips the prompt, so Successful and
          // AllPending always get it.
          if ((state.loadedOrNull()?.listingsStatus as? BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllSuccessOrPending)?.hasFailedListings == true) {
            effects.finishListing()
          } else {
            batch(
              effects.reviewPromptRequester.asEffect(),
              effects.finishListing(),
            )
          }
        }

        else -> effects.finishListing()
      }

      // The model comes back unchanged; only the chosen effect differs.
      return state to cmd
    }
  }
}
