package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.galrotro.listingdetail.presentation.props.ListingDetailGalroTroNotesProps

/** Animated content that shows the GalroTro notes line item only when [input] is displayed props. */
internal class ListingDetailGalroTroNotesItem(private val input: Any?) {
    /**
     * Input is untyped, so any value other than displayed GalroTro notes props, including null,
     * renders nothing.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        if (input is ListingDetailGalroTroNotesProps.Displayed) {
            ListingDetailGalroTroNotesComposables.GalroTroNotesLineItem(input)
        }
    }
}
