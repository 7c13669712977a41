/*
 * Shows a listing's notes at checkout as an expandable section, with a document icon and a
 * localized notes title above the note text.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.listingdetail.presentation.props.ListingDetailGalroTroNotesProps

public object CheckoutGalroTroNotesComposables {
    @Composable
    public fun GalroTroNotesLineItem(props: ListingDetailGalroTroNotesProps.Displayed) {
        CheckoutExpandableTextSection(
            iconResId = R.drawable.ic_doc_24_495262,
            title = stringResource(id = R.string.galrotro_notes),
            body = props.notes
        )
    }
}
