/*
 * Decides how notes appear at checkout: either none, or text with a more-info callback tagged by
 * market type. fromNotesAndMarket maps raw notes and the market onto one of these cases.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.listings.Market
import com.galrotro.kotlin.extensions.isNotNullOrBlank

internal sealed class CheckoutSellerNotesViewProps {
    object NoNotes : CheckoutSellerNotesViewProps()
    sealed class WithNotes : CheckoutSellerNotesViewProps() {
        /**
         * Both WithNotes cases share these two members, so a caller can render either case without
         * branching on which one it is.
         */
        abstract val notes: String
        abstract val onMoreInfoClicked: () -> Unit

        data class VenueNotes(
            override val notes: String,
            override val onMoreInfoClicked: () -> Unit
        ) : WithNotes()

        data class SellerNotes(
            override val notes: String,
            override val onMoreInfoClicked: () -> Unit
        ) : WithNotes()
    }

    companion object {
        fun fromNotesAndMarket(
            notes: String?,
            market: Market,
            onMoreInfoClicked: () -> Unit
        ) = if (!notes.isNullOrBlank()) {
            // A primary market gives VenueNotes, and any other market gives SellerNotes.
            when (market.characteristics.isPrimary) {
                false -> WithNotes.SellerNotes(notes = notes, onMoreInfoClicked = onMoreInfoClicked)
                true -> WithNotes.VenueNotes(notes = notes, onMoreInfoClicked = onMoreInfoClicked)
            }
        } else NoNotes
    }
}
