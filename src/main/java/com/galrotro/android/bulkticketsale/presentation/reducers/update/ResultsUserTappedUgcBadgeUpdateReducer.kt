/*
 * Opens the user-generated-content upload sheet when the badge is tapped on results, and tracks
 * that the sheet was shown. A model that is not loaded is returned unchanged with no effect, and
 * so is a loaded one without upload flow details. Otherwise only the bottom sheet state changes,
 * set to UgcUpload carrying those details.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

interface ResultsUserTappedUgcBadgeUpdateReducer :
  UpdateReducer<BulkTicketSaleMessage.Results.UserTappedUgcBadge, BulkTicketSaleMessage, BulkTicketSaleModel> {
  operator fun invoke(state: BulkTicketSaleModel, message: BulkTicketSaleMessage.Results.UserTappedUgcBadge): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

  @Inject
  class Impl(private val trackerEffects: BulkTicketSaleTrackerEffects) :
    ResultsUserTappedUgcBadgeUpdateReducer {
    override fun invoke(
      state: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.Results.UserTappedUgcBadge
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
      val model = state
        .loadedOrNull()
        ?: return state to none()
      val ugcDetails = model.ugcFlowDetails
      if (ugcDetails == null) {
        return state to none()
      }

      val updated = model.copy(
        bottomSheetState = BulkTicketSaleBottomSheetState.UgcUpload(ugcDetails)
      )

      // Tracking receives the updated model, so it already sees the upload sheet set.
      return updated to trackerEffects.trackUgcShow(updated)
    }
  }
}
