/*
 * Describes the price state paired with the card button: a purchasable price with a market name
 * and a nullable venue, free, or uninitiated.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.domain.common.model.venue.Venue
import java.math.BigDecimal

sealed class CtaPriceAndMarketProps {
    data class Purchasable(
        val venue: Venue?,
        val marketDisplayName: String,
        val price: BigDecimal,
    ) : CtaPriceAndMarketProps()

    object Free: CtaPriceAndMarketProps()
    object Uninitiated: CtaPriceAndMarketProps()
}
