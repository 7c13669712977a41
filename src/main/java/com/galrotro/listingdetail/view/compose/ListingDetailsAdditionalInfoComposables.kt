/*
 * Builds the rows of extra listing information on the listing detail screen. Each row has a
 * leading icon, a text line that joins a title and a secondary label, and an optional trailing
 * info button. The props-based AdditionalInfoRow maps each props variant to string resources, an
 * icon and a secondary label. It then hands these to the label-based AdditionalInfoRow, which does
 * the layout. The private helpers pick the secondary text from a ticket count or a perks flag. No
 * state is kept, and every value is read from parameters and resources when the row is composed.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.pricing.view.PricingComposables
import com.galrotro.listingdetail.presentation.props.ListingDetailsAdditionalInfoRowProps
import java.math.BigDecimal

/**
 * Holds stateless composables and the price threshold used by the in-section cheapest row.
 */
object ListingDetailsAdditionalInfoComposables {
    @Composable
    fun AdditionalInfoRow(
        primaryLabel: String,
        secondaryLabel: String,
        showMoreInfoIcon: Boolean,
        onMoreInfoClicked: () -> Unit,
        icon: @Composable () -> Unit,
    ) {
        // The whole row is clickable only when showMoreInfoIcon is true. The trailing button then
        // fires the same onMoreInfoClicked, so a tap on the row and a tap on the button behave
        // alike.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = showMoreInfoIcon, onClick = onMoreInfoClicked)
                .padding(horizontal = 20.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon()

            // weight(1f) gives the text all the width left after the icon and the optional button.
            // Long labels wrap here instead of pushing the button off screen.
            Column(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
            ) {
                // Both labels go into one Text2-styled string with a single space between them. An
                // empty secondaryLabel therefore shows only the primary label followed by a space.
                DesignSystemText(
                    text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text2) {
                        append(primaryLabel)
                        append(" ")
                        append(secondaryLabel)
                    },
                )
            }

            // When showMoreInfoIcon is false, no button is emitted and the row takes no clicks.
            if (showMoreInfoIcon) {
                IconButton(
                    onClick = onMoreInfoClicked,
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                    )
                }
            }
        }
    }

    @Composable
    fun CheapestIcon() {
        // Both icons are fixed at 24dp, so rows line up whichever icon they use.
        Image(
            painter = painterResource(R.drawable.ic_market_intel_cheapest),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }

    @Composable
    fun BestDealIcon() {
        Image(
            painter = painterResource(R.drawable.ic_market_intel_deal),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }

    @Composable
    private fun cheapestSecondaryLabel(ticketCount: Int): String {
        // Only counts from 1 to 20 get the plural "tickets left" text. The count is passed both as
        // the plural selector and as the format argument. For example, 3 gives the plural text
        // with 3, while 0, a negative number or 25 fall back to the lowest-price text.
        return if (ticketCount <= 20 && ticketCount > 0) {
            pluralStringResource(
                id = R.plurals.listing_detail_cheapest_tickets_left_quantity,
                count = ticketCount,
                ticketCount,
            )
        } else {
            stringResource(R.string.listing_detail_cheapest_lowest_price)
        }
    }

    @Composable
    private fun bestDealSecondaryLabel(hasPerks: Boolean): String {
        // The perks flag only chooses which of two fixed body strings to show; neither string
        // takes any arguments.
        return stringResource(
            if (hasPerks) {
                R.string.listing_detail_best_deal_body
            } else {
                R.string.listing_detail_best_deal_body_no_perks
            },
        )
    }

    /**
     * Every variant except Delivery passes showMoreInfoIcon = false. For those variants the row is
     * not clickable and shows no button, so their onMoreInfoClicked is never called from here.
     */
    @Composable
    fun AdditionalInfoRow(props: ListingDetailsAdditionalInfoRowProps) {
        when (props) {
            is ListingDetailsAdditionalInfoRowProps.Cheapest -> {
                AdditionalInfoRow(
                    primaryLabel = stringResource(R.string.listing_detail_cheapest_title),
                    secondaryLabel = cheapestSecondaryLabel(props.ticketCount),
                    showMoreInfoIcon = false,
                    onMoreInfoClicked = props.onMoreInfoClicked,
                    icon = {
                        CheapestIcon()
                    },
                )
            }

            is ListingDetailsAdditionalInfoRowProps.BestDeal -> {
                AdditionalInfoRow(
                    primaryLabel = stringResource(R.string.listing_detail_best_deal_title),
                    secondaryLabel = bestDealSecondaryLabel(props.hasPerks),
                    showMoreInfoIcon = false,
                    onMoreInfoClicked = props.onMoreInfoClicked,
                    icon = {
                        BestDealIcon()
                    },
                )
            }

            is ListingDetailsAdditionalInfoRowProps.CheapestInSection -> {
                val priceDifference = props.priceDifferenceToSecondCheapest
                // The price callout wins only when a difference exists and is at least
                // MIN_PRICE_DIFFERENCE_FOR_CALLOUT. The comparison uses BigDecimal compareTo, so
                // scale does not matter. For example, 5.00 or 7.50 show the formatted difference,
                // while null or 4.99 fall through to the ticket-count text.
                val secondaryLabel = if (priceDifference != null && priceDifference >= MIN_PRICE_DIFFERENCE_FOR_CALLOUT) {
                    stringResource(
                        R.string.listing_detail_cheapest_in_section_price_difference,
                        PricingComposables.formattedPriceForCurrency(
                            price = priceDifference,
                            currency = props.currencyCode,
                            isPriceRounded = props.qualifyCurrencySymbols,
                        ),
                    )
                } else {
                    val ticketCount = props.ticketCountInSectionAtPrice
                    // This branch uses a limit of 5, not the 20 in cheapestSecondaryLabel, and its
                    // own plural resource. A count of 5 gives "tickets left", while 6 or 0 give
                    // the in-section lowest-price text.
                    if (ticketCount <= 5 && ticketCount > 0) {
                        pluralStringResource(
                            id = R.plurals.listing_detail_cheapest_in_section_tickets_left,
                            count = ticketCount,
                            ticketCount,
                        )
                    } else {
                        stringResource(R.string.listing_detail_cheapest_in_section_lowest_price)
                    }
                }

                AdditionalInfoRow(
                    primaryLabel = stringResource(R.string.listing_detail_cheapest_in_section_title),
                    secondaryLabel = secondaryLabel,
                    showMoreInfoIcon = false,
                    onMoreInfoClicked = props.onMoreInfoClicked,
                    icon = {
                        CheapestIcon()
                    },
                )
            }

            is ListingDetailsAdditionalInfoRowProps.BestDealInSection -> {
                // The perks choice is written inline here rather than through
                // bestDealSecondaryLabel. The in-section variant uses its own pair of body
                // strings.
                AdditionalInfoRow(
                    primaryLabel = stringResource(R.string.listing_detail_best_deal_in_section_title),
                    secondaryLabel = stringResource(
                        if (props.hasPerks) {
                            R.string.listing_detail_best_deal_in_section_body
                        } else {
                            R.string.listing_detail_best_deal_in_section_body_no_perks
                        },
                    ),
                    showMoreInfoIcon = false,
                    onMoreInfoClicked = props.onMoreInfoClicked,
                    icon = {
                        BestDealIcon()
                    },
                )
            }

            is ListingDetailsAdditionalInfoRowProps.BestDealInArea -> {
                // The area label is a format argument of the title. The secondary text is shared
                // with the plain BestDeal row.
                AdditionalInfoRow(
                    primaryLabel = stringResource(R.string.listing_detail_best_deal_in_area_title, props.areaLabel),
                    secondaryLabel = bestDealSecondaryLabel(props.hasPerks),
                    showMoreInfoIcon = false,
                    onMoreInfoClicked = props.onMoreInfoClicked,
                    icon = {
                        BestDealIcon()
                    },
                )
            }

            is ListingDetailsAdditionalInfoRowProps.CheapestInArea -> {
                // The area label fills the title. The secondary text follows the same 1-to-20
                // ticket rule as the plain Cheapest row.
                AdditionalInfoRow(
                    primaryLabel = stringResource(R.string.listing_detail_cheapest_in_area_title, props.areaLabel),
                    secondaryLabel = cheapestSecondaryLabel(props.ticketCount),
                    showMoreInfoIcon = false,
                    onMoreInfoClicked = props.onMoreInfoClicked,
                    icon = {
                        CheapestIcon()
                    },
                )
            }

            is ListingDetailsAdditionalInfoRowProps.Delivery -> {
                // Delivery passes its own labels and button flag straight through, and it is the
                // only variant whose row can be clickable. A null secondary label becomes an empty
                // string. The empty icon lambda emits nothing, so the row has no leading image.
                AdditionalInfoRow(
                    primaryLabel = props.primaryLabel,
                    secondaryLabel = props.secondaryLabel.orEmpty(),
                    showMoreInfoIcon = props.showMoreInfoIcon,
                    onMoreInfoClicked = props.onMoreInfoClicked,
                    icon = {},
                )
            }
        }
    }

    /**
     * This is in the same units as priceDifferenceToSecondCheapest and is read only by the
     * CheapestInSection branch. Because the check is inclusive, a difference of exactly 5
     * qualifies.
     */
    val MIN_PRICE_DIFFERENCE_FOR_CALLOUT = BigDecimal(5)
}
