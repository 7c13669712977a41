package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.SellerNotesViewProps

/**
 * Renders the seller notes line item when [input] has notes.
 */
@Composable
internal fun sellerNotesContent(input: SellerNotesViewProps) {
    // States without notes leave the slot empty.
    when (input) {
        is SellerNotesViewProps.WithNotes -> {
            CheckoutSellerNotesComposables.SellerNotesLineItem(
                props = input,
            )
        }
        else -> {}
    }
}
