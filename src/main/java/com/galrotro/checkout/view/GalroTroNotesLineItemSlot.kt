package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.GalroTroNotesViewProps

/**
 * Renders the GalroTro notes line item when [input] has notes.
 */
@Composable
internal fun galroTroNotesContent(input: GalroTroNotesViewProps) {
    when (input) {
        is GalroTroNotesViewProps.WithNotes -> {
            // input is smart-cast to WithNotes here because it is a private val.
            CheckoutGalroTroNotesComposables.GalroTroNotesLineItem(
                props = input,
            )
        }
        else -> {}
    }
}
