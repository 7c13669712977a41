/*
 * Opens the Smart Pricing info bottom sheet and records the tap for analytics. Impl takes only the
 * tracker effects. Its invoke rejects any model that is not Loaded, then returns a copy whose
 * bottomSheetState carries the message's showTurnOnButton flag, paired with the tracking effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState.Event.SmartPricingInfo
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserTappedSmartPricingInfo
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.oolong.core.UpdateReducer

import dev.zacsweers.metro.Inject

import oolong.Effect

public interface UserTappedSmartPricingInfoUpdateReducer :
    UpdateReducer<UserTappedSmartPricingInfo, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserTappedSmartPricingInfo): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?>?

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserTappedSmartPricingInfoUpdateReducer {

        override fun invoke(
            state: BulkTicketSaleModel,
            message: UserTappedSmartPricingInfo,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?>? {
            // copy(bottomSheetState) is called on the Loaded type, so other states return null
            // after the alert, and no sheet or tracking effect results.
            if (state !is Loaded) {
                alert("Attempted to open Smart Pricing info bottom sheet on a non-loaded model")

                return null
            }

            // Tracking reads args and prices from the original state rather than the copy; the two
            // differ only in bottomSheetState, so the values sent are the same.
            return state.copy(
                bottomSheetState = SmartPricingInfo(message.showTurnOnButton),
            ) to trackerEffects.trackWhatIsSmartPricingClick(
                args = state.args,
                prices = state.smartPricingAnalyticsPrices(0),
            )
        }
    }
}
