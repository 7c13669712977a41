/*
 * Renders the price part of the listing filters as a heading and a spacer, followed by content
 * picked from the props state. Loading adds nothing under the heading, NoListings adds a message,
 * and Prices hands off to Prices. Prices shows the clickable min-to-max range and the average
 * price, then a histogram. The histogram's range changes reach the caller as Float values. No
 * state is kept here; both callbacks are passed straight through.
 */
package com.galrotro.android.event.ui.listing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.pricegraph.PriceHistogramComposables

object ListingFiltersPriceComposables {
    @Composable
    fun ListingFiltersPrice(
        props: ListingFiltersPriceProps,
        onClick: () -> Unit,
        onHistogramChange: (min: Float, max: Float) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Padding is set on each child rather than on this column, so every child repeats the same
        // 20.dp horizontal inset.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 0.dp,
                ),
                text = stringResource(id = R.string.filters_price),
                style = DesignSystemTypography.Style.Heading4,
            )
            DesignSystemSpacer(spacing = Spacing.Vertical.Standard)
            // The when is exhaustive over the sealed interface, so adding a new state forces a new
            // branch here.
            when (props) {
                // Loading draws nothing more, so only the heading and spacer are shown until
                // prices arrive.
                ListingFiltersPriceProps.Loading -> {}
                // The empty-state message uses the same Heading4 style and inset as the heading
                // above it.
                ListingFiltersPriceProps.NoListings -> {
                    DesignSystemText(
                        modifier = Modifier.padding(
                            horizontal = 20.dp,
                            vertical = 0.dp,
                        ),
                        text = stringResource(id = R.string.listing_no_listings),
                        style = DesignSystemTypography.Style.Heading4,
                    )
                }

                is ListingFiltersPriceProps.Prices -> Prices(
                    prices = props,
                    onClick = onClick,
                    onHistogramChange = onHistogramChange,
                )
            }
        }
    }

    /**
     * Emits two siblings into the caller's layout, the padded text column and the histogram, so
     * they stack inside the outer Column of ListingFiltersPrice.
     */
    @Composable
    fun Prices(
        prices: ListingFiltersPriceProps.Prices,
        onClick: () -> Unit,
        onHistogramChange: (min: Float, max: Float) -> Unit,
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = 0.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Joins the strings with the hyphen resource and no extra spaces; for example,
            // minPrice "10" and maxPrice "50" give "10", the hyphen string, then "50". Only this
            // text is clickable.
            DesignSystemText(
                modifier = Modifier.clickable(onClick = onClick),
                text = "${prices.minPrice}${stringResource(id = R.string.sg_hyphen)}${prices.maxPrice}",
                style = DesignSystemTypography.Style.Text2Strong,
            )

            // The already-formatted average price is passed as the format argument of the string
            // resource.
            DesignSystemText(
                text = stringResource(id = R.string.listing_average_price_is, prices.averagePrice),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )
        }

        // The histogram sits outside the inner column, so the grouped spacing does not apply
        // between it and the average text.
        PriceHistogramComposables.PriceHistogram(
            props = prices.histogram,
            // The histogram reports fractions as Double; the callers take Float.
            onRangeChanged = { min, max -> onHistogramChange(min.toFloat(), max.toFloat()) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                    vertical = 0.dp,
                ),
        )
    }
}
