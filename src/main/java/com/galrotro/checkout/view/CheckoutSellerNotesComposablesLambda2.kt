package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.SellerNotesViewProps

/* Preview of the notes line item with seller notes. */
val CheckoutSellerNotesComposablesLambda2: @Composable () -> Unit = {
    // Shows the SellerNotes variant, paired with its own handler object, so both notes sources are
    // previewed.
    CheckoutSellerNotesComposables.SellerNotesLineItem(SellerNotesViewProps.WithNotes.SellerNotes("These are notes from the " +
        "seller", {}))
}
