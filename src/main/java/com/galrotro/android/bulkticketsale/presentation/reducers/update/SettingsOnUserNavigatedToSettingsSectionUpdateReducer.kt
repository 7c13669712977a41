/*
 * Tracks navigation into a settings section, passing the section from the message; the model is
 * returned unchanged in any state.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

interface SettingsOnUserNavigatedToSettingsSectionUpdateReducer :
  UpdateReducer<BulkTicketSaleMessage.Settings.OnUserNavigatedToSettingsSection, BulkTicketSaleMessage, BulkTicketSaleModel> {
  operator fun invoke(state: BulkTicketSaleModel, message: BulkTicketSaleMessage.Settings.OnUserNavigatedToSettingsSection): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

  @Inject
  class Impl(private val trackerEffects: BulkTicketSaleTrackerEffects) :
    SettingsOnUserNavigatedToSettingsSectionUpdateReducer {
    override fun invoke(
      state: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.Settings.OnUserNavigatedToSettingsSection
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
      // Only the section is tracked; the model's content, loaded or not, plays no part, so no
      // state check is needed.
      return state to trackerEffects.trackPreferenceSectionNavigation(message.settingsSection)
    }
  }
}
