/*
 * Tracks that the user left a settings section, passing only the message's page type. The model is
 * returned unchanged and its state is not checked.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

interface SettingsOnUserExitedSettingsSectionUpdateReducer :
  UpdateReducer<BulkTicketSaleMessage.Settings.OnUserExitedSettingsSection, BulkTicketSaleMessage, BulkTicketSaleModel> {
  operator fun invoke(state: BulkTicketSaleModel, message: BulkTicketSaleMessage.Settings.OnUserExitedSettingsSection): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

  @Inject
  class Impl(private val trackerEffects: BulkTicketSaleTrackerEffects) :
    SettingsOnUserExitedSettingsSectionUpdateReducer {
    override fun invoke(
      state: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.Settings.OnUserExitedSettingsSection
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
      // Unlike leaving currency selection, nothing is read from the model here, so no loaded model
      // is needed.
      return state to trackerEffects.trackPreferenceCancellation(message.pageType)
    }
  }
}
