package com.galrotro.checkout.view

import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.SellerNotesViewProps

/* Preview of the notes line item with venue notes. */
object CheckoutSellerNotesComposablesLambda1 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Shows the VenueNotes variant. The second argument is the handler object with the matching
    // name.
    CheckoutSellerNotesComposables.SellerNotesLineItem(SellerNotesViewProps.WithNotes.VenueNotes("These are notes from the venue",
        CheckoutSellerNotesComposablesLambda1Dismiss), composer, 56)
  }
}
