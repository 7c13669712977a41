/*
 * Models whether the notes section shows text: Displayed carries the notes string, and Hidden
 * carries nothing.
 */
package com.galrotro.listingdetail.presentation.props

public sealed class ListingDetailGalroTroNotesProps {
    public data class Displayed(
        val notes: String,
    ) : ListingDetailGalroTroNotesProps()

    public data object Hidden : ListingDetailGalroTroNotesProps()
}
