package com.galrotro.checkout.presentation.props

import com.galrotro.android.api.listings.model.Market
import com.galrotro.kotlin.extensions.isNotNullOrBlank

sealed class SellerNotesViewProps {

  object NoNotes : SellerNotesViewProps()

  /**
   * Shared base so callers can read notes and onMoreInfoClicked without checking whether they are
   * seller or venue notes.
   */
  sealed class WithNotes(
    open val notes: String,
    open val onMoreInfoClicked: () -> Unit
  ) : SellerNotesViewProps() {

    data class SellerNotes(
      override val notes: String,
      override val onMoreInfoClicked: () -> Unit
    ) : WithNotes(notes = notes, onMoreInfoClicked = onMoreInfoClicked)

    data class VenueNotes(
      override val notes: String,
      override val onMoreInfoClicked: () -> Unit
    ) : WithNotes(notes = notes, onMoreInfoClicked = onMoreInfoClicked)
  }

  companion object {
    /**
     * Listing has no notes (null or blank)
     * -> [NoNotes]
     *
     *
     * Listing has notes
     *      AND it's from the Primary market
     * -> [WithNotes.VenueNotes]
     *
     *
     * Listing has notes
     *      AND it's NOT from the Primary market
     * -> [WithNotes.SellerNotes]
     */
    fun fromNotesAndMarket(
      notes: String?,
      market: Market,
      onMoreInfoClicked: () -> Unit
    ): SellerNotesViewProps {
      // The null-or-blank check also lets notes be passed below as a non-null String, so
      // whitespace-only notes give NoNotes.
      return if (notes.isNotNullOrBlank()) {
        if (market.characteristics.isPrimary) {
          WithNotes.VenueNotes(notes = notes, onMoreInfoClicked = onMoreInfoClicked)
        } else {
          WithNotes.SellerNotes(notes = notes, onMoreInfoClicked = onMoreInfoClicked)
        }
      } else {
        NoNotes
      }
    }

    /**
     * The same props from the domain listing's market, which the legacy checkout reads.
     */
    fun fromNotesAndMarket(
      notes: String?,
      market: com.galrotro.domain.common.model.listings.Market,
      onMoreInfoClicked: () -> Unit
    ): SellerNotesViewProps {
      return if (notes.isNotNullOrBlank()) {
        if (market.characteristics.isPrimary) {
          WithNotes.VenueNotes(notes = notes, onMoreInfoClicked = onMoreInfoClicked)
        } else {
          WithNotes.SellerNotes(notes = notes, onMoreInfoClicked = onMoreInfoClicked)
        }
      } else {
        NoNotes
      }
    }
  }
}
