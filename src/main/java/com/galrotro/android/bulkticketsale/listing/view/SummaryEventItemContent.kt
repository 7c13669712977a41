/*
 * Lays out the event block of the listing summary as a padded column of price texts, a divider,
 * and a payout row on a gray background. Every text gets a shimmer modifier while props.isLoading
 * is true. Amounts come from props.loadedOrNull(). When that is null, each amount is formatted as
 * zero in USD, so the layout keeps its shape under the shimmer. The originally paid line is
 * animated in and out depending on whether its props are the Visible subtype.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleOriginallyPaidPriceProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleSummaryEventProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSalePriceCardComposables
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.formatting.number.compose.currencyFormatter

/**
 * Event summary: price per ticket, optional originally paid price, and the payout row.
 * Missing loaded values fall back to zero in US dollars.
 */
@Composable
internal fun SummaryEventItemContent(
    props: BulkTicketSaleSummaryEventProps,
) {
    // One formatter serves both the price-per-ticket text and the payout text, so the two amounts
    // are formatted the same way.
    val currencyFormatter = currencyFormatter(2)
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.paddingLayoutMargins(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The shimmer is applied to the text's own modifier, so the placeholder takes the size
            // of the formatted fallback text.
            DesignSystemText(
                modifier = if (props.isLoading) {
                    Modifier.bulkShimmerPrimary()
                } else {
                    Modifier
                },
                text = stringResource(
                    R.string.bulk_ticket_sale_listing_summary_price_per_ticket_value,
                    currencyFormatter.value(
                        props.loadedOrNull()?.pricePerTicket ?: 0,
                        props.loadedOrNull()?.currencyCode ?: CurrencyCode.USD
                    )
                ),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary
            )

            // The value is read once so that the visibility test and the content below work with
            // the same object.
            val originallyPaidPriceProps =
                props.loadedOrNull()?.originallyPaidPriceProps
            // Switching into or out of the Visible subtype animates the line's appearance and
            // removal. Null or any other subtype hides it.
            AnimatedVisibility(
                visible = originallyPaidPriceProps is BulkTicketSaleOriginallyPaidPriceProps.Visible
            ) {
                // The value is passed on untyped, and the child checks the subtype again. Content
                // can still be composed during the exit animation after the value has stopped
                // being Visible.
                SummaryEventItemOriginallyPaidContent(originallyPaidPriceProps)
            }
        }

        DesignSystemDivider()

        // The gray background sets the payout row apart from the price details above the divider.
        Box(
            modifier = Modifier
                .background(BulkTicketSalePriceCardComposables.CUSTOM_GRAY_BACKGROUND, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.paddingLayoutMargins(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                DesignSystemText(
                    modifier = if (props.isLoading) {
                        Modifier.bulkShimmerPrimary()
                    } else {
                        Modifier
                    },
                    text = stringResource(R.string.bulk_ticket_sale_listing_summary_your_payout),
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.Primary
                )

                // The weighted spacer takes all leftover width, pushing the payout amount against
                // the end edge opposite its label.
                Spacer(modifier = Modifier.weight(1f))

                DesignSystemText(
                    modifier = if (props.isLoading) {
                        Modifier.bulkShimmerPrimary()
                    } else {
                        Modifier
                    },
                    text = currencyFormatter.value(
                        props.loadedOrNull()?.payoutIfSold ?: 0,
                        props.loadedOrNull()?.currencyCode ?: CurrencyCode.USD
                    ),
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.Primary
                )
            }
        }
    }
}
