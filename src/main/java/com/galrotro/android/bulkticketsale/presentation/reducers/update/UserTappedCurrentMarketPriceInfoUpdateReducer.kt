/*
 * Opens the current market price info bottom sheet for one event and sends two analytics events, a
 * learn-more click and a learn-more show. Both events carry the screen's UI origin and that
 * event's approximate opening price and market price. The prices are looked up once by the
 * message's event index, and the model change is limited to the bottom sheet state.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.android.contract.UiOrigin
import com.galrotro.java.tracker.TsmEnumSellOpeningPriceLearnMoreUiOrigin
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch
import oolong.effect.map

public interface UserTappedCurrentMarketPriceInfoUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.UserTappedCurrentMarketPriceInfo, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.UserTappedCurrentMarketPriceInfo): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    public class Impl @Inject constructor(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserTappedCurrentMarketPriceInfoUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.UserTappedCurrentMarketPriceInfo,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // A non-loaded model throws an IllegalStateException instead of being ignored.
            if (model !is BulkTicketSaleModel.Loaded) {
                error("Attempted to open current market price info bottom sheet on a non-loaded model")
            }

            // The prices are computed once from the message's event index and shared by both
            // tracking calls, so the click and show events always report identical figures.
            val prices = model.smartPricingAnalyticsPrices(message.eventIndex)

            // The sheet state is a single value with no event index attached, so the index is used
            // only for the tracked prices.
            val updatedModel = model.copy(
                bottomSheetState = BulkTicketSaleBottomSheetState.Event.CurrentMarketPriceInfo
            )

            // Each tracker effect is mapped with a cast so both fit one Effect of
            // BulkTicketSaleMessage. If a tracker effect emits a value that is not a
            // BulkTicketSaleMessage, the cast throws a ClassCastException at runtime.
            return updatedModel to batch(
                trackerEffects.onSellOpeningPriceLearnMoreClickActionEffectService.sellOpeningPriceLearnMoreClickEffect(
                    model.args.uiOrigin.toTrackingEnum(),
                    approximate_opening_price = prices.approximateOpeningPrice,
                    market_price = prices.marketPrice,
                ).map { it as BulkTicketSaleMessage },
                trackerEffects.onSellOpeningPriceLearnMoreShowActionEffectService.sellOpeningPriceLearnMoreShowEffect(
                    model.args.uiOrigin.toTrackingEnum(),
                    approximate_opening_price = prices.approximateOpeningPrice,
                    market_price = prices.marketPrice,
                ).map { it as BulkTicketSaleMessage },
            )
        }
    }
}

/**
 * Converts the app's UI origin into the tracker's enum one to one. The when expression has no else
 * branch, so a new origin will fail compilation until it is mapped here.
 */
private fun UiOrigin.toTrackingEnum(): TsmEnumSellOpeningPriceLearnMoreUiOrigin =
    when (this) {
        UiOrigin.EVENT_TICKET -> TsmEnumSellOpeningPriceLearnMoreUiOrigin.EVENT_TICKET
        UiOrigin.MY_TICKETS -> TsmEnumSellOpeningPriceLearnMoreUiOrigin.MY_TICKETS
    }
