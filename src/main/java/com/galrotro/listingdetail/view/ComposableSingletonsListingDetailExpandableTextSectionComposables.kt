/*
 * Holds two composable lambdas that each render the expandable text section with a title and the
 * same long single-sentence body, so only the heading differs between them.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable

object `ComposableSingletons$ListingDetailExpandableTextSectionComposablesKt` {
    /**
     * Title and body are passed by name, so their order here does not matter.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
            title = "Seller Notes",
            body = "These are the notes, they can be pretty long so we're just typing randomly"
        )
    }

    @JvmField
    val lambda_2: @Composable () -> Unit = {
        ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
            title = "Notes from the venue",
            body = "These are the notes, they can be pretty long so we're just typing randomly"
        )
    }
}
