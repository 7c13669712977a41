/*
 * Shows a listing's notes as a checkout line item, using the shared expandable section with a
 * notice icon and a localized title.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.listingdetail.presentation.props.GalroTroNotesViewProps

public object CheckoutGalroTroNotesComposables {
    /**
     * Accepts only the WithNotes variant, so the caller must already have ruled out listings
     * without notes.
     */
    @Composable
    public fun GalroTroNotesLineItem(props: GalroTroNotesViewProps.WithNotes) {
        CheckoutExpandableTextSection(
            iconResId = R.drawable.ic_notice,
            title = stringResource(id = R.string.checkout_notes_phrase),
            body = props.notes
        )
    }
}
