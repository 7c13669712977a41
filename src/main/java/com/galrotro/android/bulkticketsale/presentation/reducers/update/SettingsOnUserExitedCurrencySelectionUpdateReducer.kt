/*
 * Tracks that the user left currency selection, without changing the model. It needs a loaded
 * model and throws otherwise. The tracking gets the current selections, the prelist events and the
 * message's page type.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

interface SettingsOnUserExitedCurrencySelectionUpdateReducer :
  UpdateReducer<BulkTicketSaleMessage.Settings.OnUserExitedCurrencySelection, BulkTicketSaleMessage, BulkTicketSaleModel> {
  operator fun invoke(state: BulkTicketSaleModel, message: BulkTicketSaleMessage.Settings.OnUserExitedCurrencySelection): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

  @Inject
  class Impl(private val trackerEffects: BulkTicketSaleTrackerEffects) :
    SettingsOnUserExitedCurrencySelectionUpdateReducer {
    override fun invoke(
      state: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.Settings.OnUserExitedCurrencySelection
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
      // error throws IllegalStateException, so a non-loaded model fails here rather than
      // returning. After this check, state is smart cast to Loaded.
      if (state !is BulkTicketSaleModel.Loaded) {
        error("Attempted to dismiss currency selection on a non-loaded model")
      }
      return state to trackerEffects.trackUserDismissDisplayCurrency(state.preferences.selections, state.prelistEvents, message.pageType)
    }
  }
}
