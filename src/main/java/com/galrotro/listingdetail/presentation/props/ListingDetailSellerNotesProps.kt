/*
 * Models the notes section as Hidden or as a Displayed variant that names its source, venue or
 * seller.
 */
package com.galrotro.listingdetail.presentation.props

public sealed class ListingDetailSellerNotesProps {
    public sealed class Displayed : ListingDetailSellerNotesProps() {
        /**
         * Lets callers read the text without matching on the variant.
         */
        public abstract val notes: String

        public data class VenueNotes(
            override val notes: String,
        ) : Displayed()

        public data class SellerNotes(
            override val notes: String,
        ) : Displayed()
    }

    public data object Hidden : ListingDetailSellerNotesProps()
}
