/*
 * Turns one prelisted event into its summary row props. Prices come from the summary's line items
 * for the event when they are present, and otherwise from the event's stored pricing. Whether the
 * original price field shows follows the event's collection setting. Its save and add handlers
 * dispatch messages tagged with the event's position in the list.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.api.model.checkout.LineItemRole
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import com.galrotro.domain.common.model.sales.PreviouslyPaidPriceCollection
import java.math.BigDecimal

interface BulkTicketSaleSummaryEventViewReducer {

    operator fun invoke(
        model: BulkTicketSaleModel.Loaded,
        eventIndex: Int,
        event: BulkTicketSaleModel.PrelistEvent,
        lineItems: List<MarketplaceLineItem>,
        dispatch: (BulkTicketSaleMessage) -> Unit,
    ): BulkTicketSaleSummaryEventProps

    class Impl : BulkTicketSaleSummaryEventViewReducer {
        override fun invoke(
            model: BulkTicketSaleModel.Loaded,
            eventIndex: Int,
            event: BulkTicketSaleModel.PrelistEvent,
            lineItems: List<MarketplaceLineItem>,
            dispatch: (BulkTicketSaleMessage) -> Unit,
        ): BulkTicketSaleSummaryEventProps {
            val pricing = event.pricing
            // Example: with no Item line and a stored price of 40, the price per ticket shows 40;
            // with neither, it shows zero. The payout has no stored fallback, so it reads zero
            // until a Total line arrives. The currency is the model's display currency, not one
            // taken from the line items.
            return BulkTicketSaleSummaryEventProps(
                eventInfoProps = BulkTicketSaleEventInfoProps.mapToProps(event),
                // The item line gives the price per ticket and the total line the payout; the
                // event's own price stands in until the summary has them.
                pricePerTicket = lineItems.firstOrNull { it.role == LineItemRole.Item }?.unitPrice
                    ?: pricing.price?.toBigDecimal() ?: BigDecimal.ZERO,
                payoutIfSold = lineItems.firstOrNull { it.role == LineItemRole.Total }?.unitPrice ?: BigDecimal.ZERO,
                currencyCode = model.preferences.selections.displayCurrency,
                originallyPaidPriceProps = when (pricing.originallyPaidPriceCollection) {
                    // NONE hides the field, while OPTIONAL and REQUIRED both show it, and only
                    // REQUIRED marks it as required. The original price is passed as text, or as
                    // null when the event has none.
                    PreviouslyPaidPriceCollection.NONE -> BulkTicketSaleOriginallyPaidPriceProps.Hidden
                    PreviouslyPaidPriceCollection.OPTIONAL,
                    PreviouslyPaidPriceCollection.REQUIRED,
                    -> BulkTicketSaleOriginallyPaidPriceProps.Visible(
                        originallyPaidPrice = pricing.originallyPaidPrice?.toString(),
                        isRequired = pricing.originallyPaidPriceCollection == PreviouslyPaidPriceCollection.REQUIRED,
                        onOriginalPriceSaved = {
                            dispatch(BulkTicketSaleMessage.UserTappedSaveOriginalPriceButton(eventIndex, it))
                        },
                    )
                },
                onUserTappedAddOriginalPrice = { dispatch(BulkTicketSaleMessage.Summary.UserTappedAddOriginalPrice(eventIndex)) },
                pricingStrategyType = pricing.pricingStrategyType,
                riskPreference = pricing.riskPreference,
                minPriceFloor = pricing.selectedSmartPriceFloor?.toBigDecimal(),
            )
        }
    }
}
