/*
 * Builds a notes line item for checkout by choosing an icon, a title string and a help-button flag
 * from the props variant. It passes these, together with the notes text and the more-info
 * callback, to an expandable text section.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.compose.preview.SgPreview

import com.galrotro.listingdetail.presentation.props.CheckoutSellerNotesViewProps.WithNotes

object CheckoutSellerNotesComposables {

    @Composable
    internal fun SellerNotesLineItem(
        props: WithNotes,
    ) {
        // Only SellerNotes turns the help button on; VenueNotes gets a building icon, its own
        // title and no button.
        val (iconResId, title, showMoreInfoButton) = when(props) {
            is WithNotes.SellerNotes -> Triple(
                com.galrotro.legacy.sgarch.R.drawable.ic_ui_reward_cup_24,
                stringResource(com.galrotro.legacy.design.androidviews.R.string.checkout_section_seller_notes),
                true,
            )
            is WithNotes.VenueNotes -> Triple(
                com.galrotro.legacy.sgarch.R.drawable.ic_ui_building_24,
                stringResource(com.galrotro.legacy.design.androidviews.R.string.checkout_section_venue_notes),
                false,
            )
        }

        // onMoreInfoClicked is forwarded for both variants, but the flag chosen above decides
        // whether a button exists to trigger it.
        props.let { props ->
            CheckoutExpandableTextSection(
                iconResId = iconResId,
                title = title,
                body = props.notes,
                showMoreInfoButton = showMoreInfoButton,
                moreInfoAction = props.onMoreInfoClicked,
            )
        }
    }
}

@Composable
private fun PreviewSellerNotesPreviewWithoutGalroTroNotes() {
    SgPreview {
    }
}

@Composable
private fun PreviewVenueNotes() {
    SgPreview {
    }
}
