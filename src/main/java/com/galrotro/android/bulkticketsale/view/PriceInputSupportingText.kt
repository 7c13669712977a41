/*
 * Renders an error line under a price input when the typed whole number falls outside minPrice to
 * maxPrice, and renders nothing otherwise. The text is parsed from priceText on each composition,
 * and the limit shown is formatted in the event's currency.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.bulkticketsale.R
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.utilities.CurrencyFormatting

private class PriceInputSupportingText(
    private val maxPrice: Int,
    private val props: BulkTicketSaleEventProps.Loaded,
    private val minPrice: Int,
    private val priceText: MutableState<TextFieldValue>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember keeps one formatter across recompositions instead of building a new one each
        // time.
        val currencyFormatter = remember {
            CurrencyFormatting.newCurrencyFormatter(0)
        }

        // Empty or non-numeric text, or a number too large for Int, yields null and shows no
        // message.
        val numPriceValue = priceText.value.annotatedString.text.toIntOrNull()

        // Max is tested first, so if minPrice exceeded maxPrice the max message would win. With
        // maxPrice 500 and minPrice 10, "600" shows the max error naming 500.
        if (numPriceValue != null && numPriceValue > maxPrice) {
            DesignSystemText(
                modifier = Modifier.padding(
                    horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacing * 2,
                ),
                text = stringResource(
                    R.string.bulk_ticket_summary_error_max_plural,
                    currencyFormatter(maxPrice, props.currencyCode),
                ),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Critical,
            )
        } else if (numPriceValue != null && numPriceValue < minPrice) {
            // Reached when the number is below minPrice: with minPrice 10, "5" shows the min error
            // naming 10, while "250" passes both checks and renders nothing.
            DesignSystemText(
                modifier = Modifier.padding(
                    horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacing * 2,
                ),
                text = stringResource(
                    R.string.bulk_ticket_summary_error_min_plural,
                    currencyFormatter(minPrice, props.currencyCode),
                ),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Critical,
            )
        }
    }
}
