package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.galrotro.listingdetail.presentation.props.ListingDetailSeatInfoProps

/** Animated content that shows the seat info line item only when [input] is displayed props. */
internal class ListingDetailSeatInfoItem(private val input: Any?) {
    /**
     * Input is untyped, so any value other than displayed seat info props, including null, renders
     * nothing.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        if (input is ListingDetailSeatInfoProps.Displayed) {
            ListingDetailSeatInfoComposables.SeatInfoLineItem(input)
        }
    }
}
