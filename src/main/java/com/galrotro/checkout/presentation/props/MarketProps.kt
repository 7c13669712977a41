/*
 * Builds seller display state for checkout from either the API market or the domain market; both
 * factories apply the same rule and return Displayed or Hidden.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.android.api.listings.model.Market

public sealed class MarketProps {

	public companion object {
		public fun newInstance(
			market: Market,
			eligibleForPromo: Boolean,
			isSgoEvent: Boolean,
		): MarketProps {
			// Shown when isSgoEvent is true or the listing is not eligible for promo, so it is
			// hidden only when it is promo-eligible and not SGO; for example eligibleForPromo =
			// true with isSgoEvent = false gives Hidden.
			return if (isSgoEvent || !eligibleForPromo) {
				val characteristics = market.characteristics
				Displayed(
					sellerName = market.prettySellerName,
					isPrimary = characteristics.isPrimary,
					eligibleForPromo = eligibleForPromo,
					isSgoEvent = isSgoEvent
				)
			} else Hidden
		}

		/**
		 * The same props from the domain listing's market, which the legacy checkout reads.
		 */
		public fun newInstance(
			market: com.galrotro.domain.common.model.listings.Market,
			eligibleForPromo: Boolean,
			isSgoEvent: Boolean,
		): MarketProps {
			// Same condition and field mapping as the API overload, reading the primary flag
			// straight from the market's characteristics.
			return if (isSgoEvent || !eligibleForPromo) {
				Displayed(
					sellerName = market.prettySellerName,
					isPrimary = market.characteristics.isPrimary,
					eligibleForPromo = eligibleForPromo,
					isSgoEvent = isSgoEvent
				)
			} else Hidden
		}
	}

	public object Hidden : MarketProps()

	public data class Displayed(
		val sellerName: String?,
		val isPrimary: Boolean,
		val eligibleForPromo: Boolean,
		val isSgoEvent: Boolean,
	) : MarketProps()
}
