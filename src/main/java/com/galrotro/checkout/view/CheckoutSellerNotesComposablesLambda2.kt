package com.galrotro.checkout.view

import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.SellerNotesViewProps

/* Preview of the notes line item with seller notes. */
object CheckoutSellerNotesComposablesLambda2 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Shows the SellerNotes variant, paired with its own handler object, so both notes sources are
    // previewed.
    CheckoutSellerNotesComposables.SellerNotesLineItem(SellerNotesViewProps.WithNotes.SellerNotes("These are notes from the " +
        "seller", CheckoutSellerNotesComposablesLambda2Dismiss), composer, 56)
  }
}
