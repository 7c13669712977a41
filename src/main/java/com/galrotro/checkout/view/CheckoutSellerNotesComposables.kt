/*
 * Picks the icon, the title and whether to show the more-info button for each notes variant, then
 * passes them with the notes text and click callback to CheckoutExpandableTextSection; only
 * SellerNotes shows the button.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.checkout.presentation.props.SellerNotesViewProps

internal object CheckoutSellerNotesComposables {

    @Composable
    fun SellerNotesLineItem(props: SellerNotesViewProps.WithNotes) {
        // This when is an expression without else, so it must cover every WithNotes subtype, and a
        // new variant will not compile until it is mapped here.
        val (iconResId, title, showMoreInfo) = when (props) {
            is SellerNotesViewProps.WithNotes.SellerNotes ->
                Triple(R.drawable.ic_seller_notes_thin, stringResource(R.string.checkout_seller_notes_title), true)

            is SellerNotesViewProps.WithNotes.VenueNotes ->
                Triple(R.drawable.ic_seller_venue_notes_thin, stringResource(R.string.checkout_venue_notes_title), false)
        }

        CheckoutExpandableTextSection(
            iconResId = iconResId,
            title = title,
            body = props.notes,
            showMoreInfoButton = showMoreInfo,
            moreInfoAction = props.onMoreInfoClicked,
        )
    }
}
