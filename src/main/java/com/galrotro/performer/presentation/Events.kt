/*
 * Helpers that turn domain event and price data into values the performer screen can show. Prices
 * are formatted through the display helper in their own currency. An event's lowest price is run
 * through the pricing display logic with performer-screen defaults, and the result is always
 * tagged as USD.
 */
package com.galrotro.performer.presentation

import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.PricingOptionDefaults
import com.galrotro.domain.common.model.pricing.Price
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic

@JvmField
val PRICE_LITERAL_REGEX = """(?i)(US\$|CA\$|\b(?:USD|CAD))\s*\d""".toRegex()

// Formats the price in its own currency, falling back to USD when the currency code is unknown
internal fun Price?.formatDisplayPrice(priceDisplayHelper: PriceDisplayHelper): String? {
    // A null receiver returns null before the helper is called.
    if (this == null) return null
    val enumCurrencyCode = CurrencyCode.entries.find { it.code == currencyCode } ?: CurrencyCode.USD
    val formattedPrice = priceDisplayHelper.formattedPriceOrNull(
        price = value,
        currencyCode = enumCurrencyCode
    )
    return formattedPrice
}

internal fun Event.getLowestDisplayPrice(getDisplayPriceLogic: GetDisplayPriceLogic): Price? {
    val lowestPrice = this.stats.lowestPriceOrNullIfZeroPricingOptionEntity
    // A null result from the display logic yields a null Price.
    val lowestDisplayPrice = getDisplayPriceLogic.getDisplayPrice(
        lowestPrice,
        PricingOptionDefaults.onPerformerScreen(this)
    )
    return lowestDisplayPrice?.let { Price(it, CurrencyCode.USD.code.orEmpty()) }
}
