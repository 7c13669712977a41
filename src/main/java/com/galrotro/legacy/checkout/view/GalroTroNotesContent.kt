/*
 * Maps the listing's added notes to view props, then draws a notes line item only for the
 * WithNotes variant; otherwise Content composes nothing.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.listingdetail.presentation.props.GalroTroNotesViewProps
import com.galrotro.checkout.view.CheckoutGalroTroNotesComposables

internal class GalroTroNotesContent(
    private val listing: Listing
) {

    @Composable
    fun Content() {
        // Only a null galroTroAddedNotes maps to NoNotes; any non-null value gets a line item.
        val props = when (val galroTroNotes = listing.galroTroAddedNotes) {
            null -> GalroTroNotesViewProps.NoNotes

            else -> GalroTroNotesViewProps.WithNotes(notes = galroTroNotes)
        }

        // The NoNotes branch is empty, so this listing adds no UI to the checkout screen when it
        // has no notes.
        when (props) {
            is GalroTroNotesViewProps.WithNotes -> {
                CheckoutGalroTroNotesComposables.GalroTroNotesLineItem(props)
            }

            is GalroTroNotesViewProps.NoNotes -> {
            }
        }
    }
}
