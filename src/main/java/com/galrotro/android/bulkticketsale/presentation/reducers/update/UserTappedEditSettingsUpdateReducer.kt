/*
 * Opens the event settings bottom sheet when the user taps edit settings. A Loaded model is copied
 * with its bottom sheet state set to Event.Settings, and no effect is run. The message's contents
 * are not read, and any other model state throws an IllegalStateException through error.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserTappedEditSettings
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.oolong.core.UpdateReducer
import oolong.Effect
import oolong.effect.none

public interface UserTappedEditSettingsUpdateReducer :
    UpdateReducer<UserTappedEditSettings, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserTappedEditSettings): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    public class Impl : UserTappedEditSettingsUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: UserTappedEditSettings,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            return when (model) {
                is BulkTicketSaleModel.Loaded -> {
                    // Only the bottom sheet state changes, and events, preferences and args carry
                    // over through copy. Tapping again while the sheet is open yields the same
                    // model.
                    model.copy(
                        bottomSheetState = BulkTicketSaleBottomSheetState.Event.Settings,
                    ) to none()
                }
                else -> error("Attempted to open event settings on a non-loaded model")
            }
        }
    }
}
