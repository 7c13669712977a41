/*
 * Defines four composable lambdas. Each renders the market info view with a fixed Displayed props
 * value, and between them they cover each combination of label and second flag. The third flag is
 * true in all four.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.ListingDetailMarketProps

/**
 * Official Box Office label with the first flag true and the second flag true.
 */
@Suppress("ktlint:standard:property-naming")
val marketInfoLambda1: @Composable () -> Unit = {
    ListingDetailMarketInfoComposables.ListingDetailMarketInfoView(
        ListingDetailMarketProps.Displayed(
            "Official Box Office",
            true,
            true,
            true,
        ),
    )
}

/**
 * Same as the lambda above except that the second flag is false.
 */
@Suppress("ktlint:standard:property-naming")
val marketInfoLambda2: @Composable () -> Unit = {
    ListingDetailMarketInfoComposables.ListingDetailMarketInfoView(
        ListingDetailMarketProps.Displayed(
            "Official Box Office",
            true,
            false,
            true,
        ),
    )
}

/**
 * Resale label with the first flag false and the second flag true.
 */
@Suppress("ktlint:standard:property-naming")
val marketInfoLambda3: @Composable () -> Unit = {
    ListingDetailMarketInfoComposables.ListingDetailMarketInfoView(
        ListingDetailMarketProps.Displayed(
            "Sold by Acme Resale",
            false,
            true,
            true,
        ),
    )
}

/**
 * Resale label with both the first flag and the second flag false.
 */
@Suppress("ktlint:standard:property-naming")
val marketInfoLambda4: @Composable () -> Unit = {
    ListingDetailMarketInfoComposables.ListingDetailMarketInfoView(
        ListingDetailMarketProps.Displayed(
            "Sold by Acme Resale",
            false,
            false,
            true,
        ),
    )
}
