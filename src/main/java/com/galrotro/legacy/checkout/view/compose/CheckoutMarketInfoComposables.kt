/*
 * Builds the seller and market row at checkout. It picks an icon from whether the seller is
 * primary, uses the seller name as the title, and chooses a localized market description from the
 * event and promo flags. Then it either shows a single expandable section or draws nothing.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.listingdetail.presentation.props.ListingDetailMarketProps

public object CheckoutMarketInfoComposables {

    @Composable
    internal fun CheckoutMarketInfoView(props: ListingDetailMarketProps.Displayed) {
        val isPrimary = props.isPrimary

        // A primary seller gets the ticket-source icon, and a resale seller gets the transfer
        // icon.
        val icon = if (isPrimary == true) {
            R.drawable.ic_row_ticketsource
        } else {
            R.drawable.ic_trade_transfer_date_24_495262
        }
        // A missing seller name becomes an empty title instead of failing.
        val title =  props.sellerName ?: ""
        // For example, an SGO event with isPrimary false and eligibleForPromo true resolves to the
        // resale promo text.
        val marketTextResId = if (props.isSgoEvent) {
            when {
                isPrimary -> when {
                    props.eligibleForPromo -> R.string.ticket_sellers_primary_market_promo
                    else -> R.string.ticket_sellers_primary_market_no_promo
                }

                else -> when {
                    props.eligibleForPromo -> R.string.ticket_sellers_resale_market_promo
                    else -> R.string.ticket_sellers_resale_market_no_promo
                }
            }
        } else {
            R.string.ticket_sellers_thirdparty_market
        }
        val description = stringResource(id = marketTextResId)
        // Non-SGO listings that are eligible for a promo render nothing.
        if (props.isSgoEvent || !props.eligibleForPromo) {
            CheckoutExpandableTextSection(
                iconResId = icon,
                title = title,
                body = description
            )
        }
    }
}
