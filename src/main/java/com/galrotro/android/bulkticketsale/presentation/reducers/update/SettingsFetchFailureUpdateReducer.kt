/*
 * Turns a failed settings fetch into an error model after logging the failure. Whatever model came
 * in, loaded or not, is replaced by BulkTicketSaleModel.Error. The error keeps only the args and
 * the smart pricing tutorial flag. No effect follows.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.contract.Logger
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

interface SettingsFetchFailureUpdateReducer :
  UpdateReducer<BulkTicketSaleMessage.Settings.Fetch.Failure, BulkTicketSaleMessage, BulkTicketSaleModel> {
  operator fun invoke(state: BulkTicketSaleModel, message: BulkTicketSaleMessage.Settings.Fetch.Failure): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

  @Inject
  class Impl(private val logger: Logger) : SettingsFetchFailureUpdateReducer {
    override fun invoke(
      state: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.Settings.Fetch.Failure
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
      val failure = message.failure
      logger.e("SettingsFetchFailureUpdateReducer", "Failed to update bulk ticket sale preferences", failure)
      // Data held by a loaded model, such as preferences and prelist events, is not carried into
      // the error.
      return BulkTicketSaleModel.Error(
        args = state.args,
        shouldShowSmartPricingTutorial = state.shouldShowSmartPricingTutorial,
        failure = failure,
      ).let {
        it to none()
      }
    }
  }
}
