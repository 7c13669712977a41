/*
 * Runs one of four tap actions for the event shown on the current pager page, chosen by `$id` each
 * time it is invoked. Each branch reads the current page at invoke time, so it acts on the page in
 * view at the moment of the tap. Branches 0 to 2 do nothing while props are Loading and throw on
 * Failure.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.bulkticketsale.presentation.props.SmartPriceDisplay
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull

private class EventPageAction(
    private val props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
    private val state: PagerState,
    var `$id`: Byte,
) : () -> Unit {
    override operator fun invoke() {
        // Any value other than 0, 1 or 2 falls through to the market-price branch.
        when (`$id`.toInt()) {
            0 -> {
                when (props) {
                    AsyncProps.Loading -> { /* Loading state */ }
                    is AsyncProps.Success -> props.data!!.onUserTappedEditSettings(state.currentPage)
                    is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
                }
            }
            1 -> {
                when (props) {
                    AsyncProps.Loading -> { /* Loading state */ }
                    is AsyncProps.Success -> {
                        // currentPage must be a valid index of eventsProps; otherwise this throws
                        // IndexOutOfBoundsException.
                        val eventProps = props.data!!.eventsProps[state.currentPage]
                        eventProps.onUserTappedSimilarTickets()
                    }
                    is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
                }
            }
            2 -> {
                // The props are narrowed to the current page's event props, keeping Loading as
                // Loading, then unwrapped again below.
                val eventPricingState = when (props) {
                    AsyncProps.Loading -> AsyncProps.Loading
                    is AsyncProps.Success -> AsyncProps.Success(props.data!!.eventsProps[state.currentPage])
                    is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
                }

                when (eventPricingState) {
                    AsyncProps.Loading -> { /* Loading state */ }
                    is AsyncProps.Success -> {
                        val eventProps = eventPricingState.data!!
                        val recommendation = eventProps.recommendedPrice
                        // Only a WithRecommendation is applied: a recommended price of 50 on page
                        // 2 calls onUserEditedPrice(50, 2). Any other recommendation leaves the
                        // price unchanged.
                        if (recommendation is BulkTicketSaleModel.EventPricing.PriceRecommendation.WithRecommendation) {
                            eventProps.onUserEditedPrice(recommendation.recommendedPrice, state.currentPage)
                        }
                    }
                    is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
                }
            }
            else -> {
                // Unlike the other branches, Loading and Failure are both ignored here instead of
                // throwing. Only a current page showing the current market price reports it.
                (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.let { data ->
                    (data.eventsProps.getOrNull(state.currentPage)?.smartPriceDisplay as? SmartPriceDisplay.CurrentMarketPrice)
                        ?.let(data.onCurrentMarketPriceInfoTapped)
                }
            }
        }
    }
}
