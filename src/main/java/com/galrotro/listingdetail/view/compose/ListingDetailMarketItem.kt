package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.galrotro.listingdetail.presentation.props.ListingDetailMarketProps

/** Animated content that shows the market info only when [input] is displayed props. */
internal class ListingDetailMarketItem(private val input: Any?) {
    /**
     * Input is untyped, so any value other than displayed market props, including null, renders
     * nothing.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        if (input is ListingDetailMarketProps.Displayed) {
            ListingDetailMarketInfoComposables.ListingDetailMarketInfoView(input)
        }
    }
}
