/*
 * Builds the checkout fee caption from a cart's line items and fee total. It returns nothing when
 * the line items are absent or hold no ticket item with a quantity. It returns an
 * included-in-price message when fees are zero or less. Otherwise it returns a per-ticket or
 * general fee string carrying the fee formatted for the venue country.
 */
package com.galrotro.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.galrotro.android.pricing.view.PricingComposables
import com.galrotro.checkout.core.model.CartDisplayLineItem
import com.galrotro.formatting.number.compose.noDecimalCurrencyFormatter
import com.galrotro.formatting.number.compose.noDecimalWithoutLocalizedCurrencyFormatter

import java.math.BigDecimal

internal object CheckoutListingHelper {

    @Composable
    fun feesPerTicket(
        showPerTicket: Boolean,
        lineItems: List<CartDisplayLineItem>?,
        displayFees: BigDecimal,
        venueCountry: String?
    ): String? {
        // A null list gives no text even when the fee is zero, because this check runs before the
        // fee check.
        if (lineItems == null) {
            return null
        } else if (displayFees <= BigDecimal.ZERO) {
            // A fee of 0.00 or below returns the included-in-price message without looking for a
            // ticket item.
            return stringResource(R.string.checkout_hero_included_in_price)
        }

        // The quantity is only tested for presence and never appears in the text; keying remember
        // on lineItems recomputes it when a new list is passed.
        val quantity = remember(lineItems) {
            derivedStateOf {
                lineItems.firstOrNull { it is CartDisplayLineItem.WithQuantity.Item }.let { item ->
                    item as? CartDisplayLineItem.WithQuantity.Item
                }?.quantity
            }
        }

        // Without a ticket line item there is no quantity, so no fee text is shown
        quantity.value ?: return null

        val formatter by noDecimalCurrencyFormatter()

        val formatterWithoutLocalized by noDecimalWithoutLocalizedCurrencyFormatter()

        // Both formatters go with venueCountry and displayFees into priceFormattedForVenueCountry,
        // whose result is the single format argument of whichever template is chosen.
        return stringResource(
            when (showPerTicket) {
                // True picks the per-ticket fee template, and false picks the general fee
                // template; both receive the same formatted amount.
                true -> R.string.checkout_ticket_line_item_subtotal_per_ticket_fee
                else -> R.string.checkout_hero_fees
            },
            PricingComposables.priceFormattedForVenueCountry(venueCountry, displayFees, formatter, formatterWithoutLocalized)
        )
    }
}
