package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.SellerNotesViewProps

/* Preview of the notes line item with venue notes. */
val CheckoutSellerNotesComposablesLambda1: @Composable () -> Unit = {
    // Shows the VenueNotes variant. The second argument is a more-info handler that does
    // nothing.
    CheckoutSellerNotesComposables.SellerNotesLineItem(SellerNotesViewProps.WithNotes.VenueNotes("These are notes from the venue",
        {}))
}
