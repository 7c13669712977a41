/*
 * Opens the price disclaimer bottom sheet when the user taps the disclaimer. The sheet's props are
 * built from the loaded model's disclaimer config, and no side effect or tracking is returned.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.props.BulkPriceDisclaimerBottomSheetProps
import com.galrotro.oolong.core.UpdateReducer
import oolong.Effect
import oolong.effect.none

public interface UserTappedDisclaimerUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.UserTappedDisclaimer, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.UserTappedDisclaimer): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    /**
     * Handler for user tapping the price disclaimer
     */
    public class Impl : UserTappedDisclaimerUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.UserTappedDisclaimer,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // Throws an IllegalStateException for a non-loaded model, since the disclaimer config
            // exists only on Loaded.
            if (model !is BulkTicketSaleModel.Loaded) {
                error("Attempted to open disclaimer bottom sheet on a non-loaded model")
            }

            // The props wrap the disclaimer config already held by the model, so the sheet shows
            // whatever config was loaded earlier; nothing is fetched here.
            val updatedModel = model.copy(
                bottomSheetState = BulkTicketSaleBottomSheetState.Event.Disclaimer(
                    BulkPriceDisclaimerBottomSheetProps(
                        model.disclaimerConfig,
                    )
                )
            )

            // No effect is produced, so opening the disclaimer sends no analytics.
            return updatedModel to none()
        }
    }
}
