package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.galrotro.listingdetail.presentation.props.ListingDetailSellerNotesProps

/** Animated content that shows the seller notes line item only when [input] is displayed props. */
internal class ListingDetailSellerNotesItem(private val input: Any?) {
    /**
     * Input is untyped, so any value other than displayed seller notes props, including null,
     * renders nothing.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        if (input is ListingDetailSellerNotesProps.Displayed) {
            ListingDetailSellerNotesComposables.SellerNotesLineItem(input)
        }
    }
}
