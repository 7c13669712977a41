/*
 * Builds seller display props from a listings Market, hiding them entirely for promo-eligible
 * listings unless the event is flagged Sgo.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.android.api.listings.model.Market

sealed class MarketProps {
    companion object {
        fun newInstance(
            market: Market,
            eligibleForPromo: Boolean,
            isSgoEvent: Boolean,
        ) = when {
            // Hidden only when the listing is promo-eligible and not Sgo, so eligibleForPromo true
            // with isSgoEvent true still yields Displayed with both flags kept.
            !isSgoEvent && eligibleForPromo -> Hidden
            else -> Displayed(
                sellerName = market.prettySellerName,
                isPrimary = market.characteristics.isPrimary,
                eligibleForPromo = eligibleForPromo,
                isSgoEvent = isSgoEvent,
            )
        }
    }

    data class Displayed(
        val sellerName: String?,
        val isPrimary: Boolean,
        val eligibleForPromo: Boolean,
        val isSgoEvent: Boolean,
    ) : MarketProps()

    object Hidden : MarketProps()
}
