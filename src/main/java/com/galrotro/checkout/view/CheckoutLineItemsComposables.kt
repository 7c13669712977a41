/*
 * Renders the checkout's cart line items as rows of label and amount. LineItemsView chooses what
 * to show from the async state in the props: a centered spinner while loading, nothing on failure,
 * and on success the list. LineItems lays out that list with one LineItem row per entry. Each row
 * formats money with the two formatters created at its top and passes the venue's country so the
 * pricing helper can pick between them. A null venue passes a null country.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.checkout.checkoutLineItemPadding
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.pricing.view.PricingComposables
import com.galrotro.checkout.core.model.CartDisplayLineItem
import com.galrotro.checkout.presentation.props.LineItemsProps
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.formatting.number.compose.decimalCurrencyFormatter
import com.galrotro.formatting.number.compose.decimalWithoutLocalizedCurrencyFormatter
import com.galrotro.presentation.props.AsyncProps

object CheckoutLineItemsComposables {

    @Composable
    fun LineItem(
        lineItem: CartDisplayLineItem,
        venue: Venue?,
    ) {
        // Both formatters are read through .value and handed to the price helper for every amount
        // this row shows.
        val decimalCurrencyFormatter = decimalCurrencyFormatter()
        val decimalWithoutLocalizedCurrencyFormatter =
            decimalWithoutLocalizedCurrencyFormatter()

        // Only quantity items get a composite label, built by a string resource from the label,
        // the quantity and the formatted per-unit price. For example, a WithQuantity item with
        // quantity 2 feeds 2 and amountEach into the format, while the right-hand value still
        // shows amountTotal. Every other item type shows its label unchanged.
        val label = when (lineItem) {
            is CartDisplayLineItem.WithQuantity -> stringResource(
                id = R.string.cart_display_line_item_total_formatted_label,
                lineItem.label,
                lineItem.quantity,
                PricingComposables.priceFormattedForVenueCountry(
                    venueCountry = venue?.country,
                    price = lineItem.amountEach,
                    currencyFormatter = decimalCurrencyFormatter.value,
                    withoutLocalizedCurrencyFormatter = decimalWithoutLocalizedCurrencyFormatter.value
                )
            )

            else -> lineItem.label
        }

        // The total row uses the strong style. Below, it also gets 6dp of extra top padding to set
        // it apart from the items above it.
        val style = if (lineItem is CartDisplayLineItem.Total) {
            DesignSystemTypography.Style.Text2Strong
        } else {
            DesignSystemTypography.Style.Text2
        }

        val formattedValue = PricingComposables.priceFormattedForVenueCountry(
            venueCountry = venue?.country,
            price = lineItem.amountTotal,
            currencyFormatter = decimalCurrencyFormatter.value,
            withoutLocalizedCurrencyFormatter = decimalWithoutLocalizedCurrencyFormatter.value
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (lineItem is CartDisplayLineItem.Total) 6.dp else 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The test tags let UI tests find the label and value texts of each row.
            DesignSystemText(
                modifier = Modifier.testTag("cart_display_line_item_label"),
                text = label,
                style = style,
            )
            DesignSystemText(
                modifier = Modifier.testTag("cart_display_line_item_value"),
                text = formattedValue,
                style = style,
            )
        }
    }

    @Composable
    fun LineItems(
        lineItems: List<CartDisplayLineItem>,
        venue: Venue?,
    ) {
        Column(
            modifier = Modifier
                .padding(checkoutLineItemPadding)
        ) {
            // Rows follow list order. An empty list leaves only the padded, empty column.
            lineItems.forEach { lineItem ->
                LineItem(lineItem, venue)
            }
        }
    }

    @Composable
    internal fun LineItemsView(
        props: LineItemsProps
    ) {
        // The Failure branch renders nothing, so the section collapses without showing a message.
        when (val asyncProps = props.lineItemsAsyncProps) {
            is AsyncProps.Loading -> Loading()
            is AsyncProps.Failure -> {
                // no-op
            }
            is AsyncProps.Success -> {
                // The payload is checked at runtime. A non-list becomes an empty list, and
                // elements that are not CartDisplayLineItem are dropped: a list of 3 with 1 stray
                // element renders 2 rows.
                LineItems(
                    lineItems = (asyncProps.data as? List<*>).orEmpty().filterIsInstance<CartDisplayLineItem>(),
                    venue = props.venue
                )
            }
        }
    }

    @Composable
    fun Loading() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(checkoutLineItemPadding),
            contentAlignment = Alignment.Center
        ) {
            // The test tag lets UI tests detect the loading state.
            CircularProgressIndicator(
                modifier = Modifier.testTag("cart_display_line_items_loading"),
                color = DesignSystemTheme.colors.iconSpecial
            )
        }
    }
}
