/*
 * Represents notes as absent, or as venue or seller notes; both note variants expose the same
 * notes property through the sealed WithNotes parent.
 */
package com.galrotro.listingdetail.presentation.props

public sealed class SellerNotesViewProps {
    public object NoNotes : SellerNotesViewProps()
    public sealed class WithNotes(public open val notes: String) : SellerNotesViewProps() {
        public data class VenueNotes(override val notes: String) : WithNotes(notes)
        public data class SellerNotes(override val notes: String) : WithNotes(notes)
    }

    public companion object
}
