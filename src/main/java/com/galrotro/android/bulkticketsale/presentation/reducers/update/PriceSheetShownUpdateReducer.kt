package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

public interface PriceSheetShownUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.PriceSheetShown, BulkTicketSaleMessage, BulkTicketSaleModel> {

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : PriceSheetShownUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.PriceSheetShown,
        ): Pair<BulkTicketSaleModel, suspend (CoroutineScope, (BulkTicketSaleMessage) -> Unit) -> Unit> {
            // Tracking needs args, preferences and prelist events, which only a loaded model has,
            // so any other state throws.
            if (model !is BulkTicketSaleModel.Loaded) {
                error("Attempted to track price sheet shown on a non-loaded model")
            }
            // The model is returned unchanged. eventIndex is passed through without a bounds check
            // here.
            return model to trackerEffects.trackPriceSheetShown(
                args = model.args,
                payoutMethods = model.preferences.params.eligiblePayoutMethodTypes,
                prelistEvents = model.prelistEvents,
                eventIndex = message.eventIndex,
                selections = model.preferences.selections,
            )
        }
    }
}
