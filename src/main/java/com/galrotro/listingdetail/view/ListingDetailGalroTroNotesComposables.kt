/*
 * Shows a listing's notes by passing the localized title and the notes text from the displayed
 * props to the shared expandable text section.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailGalroTroNotesProps

public object ListingDetailGalroTroNotesComposables {

    /**
     * Accepts only the Displayed variant, so callers must settle the props state first.
     */
    @Composable
    fun GalroTroNotesLineItem(
        props: ListingDetailGalroTroNotesProps.Displayed,
    ) {
        ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
            title = stringResource(id = R.string.listing_detail_notes_from_galrotro),
            body = props.notes,
        )
    }
}
