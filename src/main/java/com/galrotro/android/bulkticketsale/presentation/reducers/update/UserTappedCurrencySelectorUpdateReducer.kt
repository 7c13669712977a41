/*
 * Opens the currency selection bottom sheet when the user taps the currency selector. It sets the
 * loaded model's bottom sheet state and returns no side effect, so no tracking is sent for this
 * tap.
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

public interface UserTappedCurrencySelectorUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.UserTappedCurrencySelector, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.UserTappedCurrencySelector): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    /**
     * Handler for user clicking on the currency selector
     */
    public class Impl @Inject constructor(
        trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserTappedCurrencySelectorUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.UserTappedCurrencySelector,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // A non-loaded model throws here rather than being returned unchanged, so the tap must
            // only be handled after loading.
            if (model !is BulkTicketSaleModel.Loaded) {
                error("Attempted to open currency selector on a non-loaded model")
            }

            // Only the bottom sheet state is replaced. Listings status, preferences and events
            // stay the same.
            val updatedModel = model.copy(
                bottomSheetState = BulkTicketSaleBottomSheetState.CurrencySelection,
            )

            // none() yields an effect that emits no further messages.
            return updatedModel to none()
        }
    }
}
