/*
 * Defines two composable lambdas that render the listing detail app bar with the same title and
 * no-op callbacks, differing only in the starting float state.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import com.galrotro.listingdetail.presentation.props.ListingDetailAppBarProps

/**
 * The remembered float state starts at 0f and survives recomposition.
 */
internal val listingDetailAppBarContent1 = @Composable {
    ListingDetailAppBarComposables.AppBar(
        ListingDetailAppBarProps("Bucks @ Lakers", {}, {}),
        remember { mutableFloatStateOf(0f) },
        {},
    )
}

/**
 * Same as the first variant, but the float state starts at 1f.
 */
internal val listingDetailAppBarContent2 = @Composable {
    ListingDetailAppBarComposables.AppBar(
        ListingDetailAppBarProps("Bucks @ Lakers", {}, {}),
        remember { mutableFloatStateOf(1f) },
        {},
    )
}
