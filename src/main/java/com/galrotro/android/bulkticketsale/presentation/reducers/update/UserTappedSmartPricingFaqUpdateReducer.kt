/*
 * Handles a tap on the Smart Pricing FAQ link by producing two side effects and leaving the model
 * unchanged. The first effect navigates to a custom-tab destination built from the support FAQ URL
 * constant, and the second is an analytics event. Impl receives both effect factories by
 * constructor injection. Its invoke first requires a Loaded model, because the tracking call reads
 * args and the Smart Pricing prices from it, then joins both effects with batch into one Effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserTappedSmartPricingFaq
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.android.constants.Constants
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.oolong.core.UpdateReducer

import dev.zacsweers.metro.Inject

import oolong.Effect
import oolong.effect.batch

public interface UserTappedSmartPricingFaqUpdateReducer :
    UpdateReducer<UserTappedSmartPricingFaq, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserTappedSmartPricingFaq): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?>?

    @Inject
    public class Impl(
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserTappedSmartPricingFaqUpdateReducer {

        override fun invoke(
            state: BulkTicketSaleModel,
            message: UserTappedSmartPricingFaq,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?>? {
            // Any other model state returns null after the alert call, so neither the navigation
            // effect nor the tracking effect is created.
            if (state !is Loaded) {
                alert("Attempted to open Smart Pricing FAQ on a non-loaded model")

                return null
            }
            val navigateToFaq = effects
                .navigate(destination = CustomTabNavDestination(url = Constants.Urls.SUPPORT_SMART_PRICING_FAQ.toString()))
            val trackFaqClick = trackerEffects
                .trackWhatIsSmartPricingFaqClick(
                    args = state.args,
                    prices = state.smartPricingAnalyticsPrices(0),
                )

            // The state is returned as it came in; batch gets the navigation effect first and the
            // tracking effect second.
            return state to batch(listOf(navigateToFaq, trackFaqClick))
        }
    }
}
