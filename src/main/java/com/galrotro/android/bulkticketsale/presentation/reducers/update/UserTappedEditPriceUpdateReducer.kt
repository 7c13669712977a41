/*
 * Handles a tap on the edit-price control for one event in a loaded bulk sale. The model is
 * returned unchanged, and only tracking effects are produced. The Impl records an item click on
 * the listing page. Unless the tapped event uses smart pricing, it also batches a second effect
 * recording that the price sheet was shown. Both effects come from the injected
 * BulkTicketSaleTrackerEffects, and any model that is not Loaded makes the reducer throw.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserTappedEditPrice
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellItemPageType
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch

public interface UserTappedEditPriceUpdateReducer :
    UpdateReducer<UserTappedEditPrice, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserTappedEditPrice): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserTappedEditPriceUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: UserTappedEditPrice,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            val eventIndex = message.eventIndex

            return when (model) {
                is BulkTicketSaleModel.Loaded -> {

                    val prelistEvents = model.prelistEvents
                    val preferences = model.preferences
                    val listingPreferences = preferences.selections
                    val args = model.args

                    // Built before the smart-pricing check so that both return paths carry the
                    // click event. The position is the tapped index into prelistEvents.
                    val trackEditPrice = trackerEffects.trackItemClicked(
                        pageType = TsmEnumSellItemPageType.LISTING,
                        itemType = TsmEnumSellItemItemType.EDIT_PRICE,
                        listings = prelistEvents,
                        position = eventIndex,
                        args = args,
                        selections = listingPreferences,
                    )

                    // The message index must be within prelistEvents, otherwise this lookup
                    // throws.
                    val event = prelistEvents[eventIndex]

                    /**
                     * We don't have any additional tracking if the user clicks on the edit button
                     * for an event with smart pricing
                     */
                    if (event.pricing.pricingStrategyType == PricingStrategyType.SMART_PRICING) {
                        return model to trackEditPrice
                    }

                    // For every other pricing strategy, batch combines the click with the
                    // price-sheet-shown event. The second call receives the eligible payout method
                    // types from the preferences params as its listings argument.
                    model to batch(
                        trackEditPrice,
                        trackerEffects.trackPriceSheetShown(
                            args = args,
                            listings = preferences.params.eligiblePayoutMethodTypes,
                            prelistEvents = prelistEvents,
                            position = message.eventIndex,
                            selections = listingPreferences,
                        )
                    )
                }
                else -> error("Attempted to track edit price on a non-loaded model")
            }
        }
    }
}
