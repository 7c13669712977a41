/*
 * Defines two design-system previews of the checkout seller notes composable, each wrapped in
 * SgPreview with the same Text3 style and dark gray text colour. They differ only in the
 * venueNotes flag on the props, and the venue preview also passes justified text alignment. Both
 * pass null for the border colour and for the more-info action.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.preview.SgPreview

@DesignSystemPreview
@Composable
private fun SellerNotesPreviewWithoutGalroTroNotes() {
    SgPreview {
        CheckoutSellerNotesComposables.SellerNotes(
            SellerNotesType.Props(
                text = "2 tickets available together. Possible dry erase markings on the seats. See item description for more info",
                venueNotes = false,
            ),
            fontStyle = DesignSystemTypography.Style.Text3,
            textColor = DesignSystemTheme.colors.textDarkGray,
            borderColorOrNullToHide = null,
            moreInfoAction = null
        )
    }
}

@DesignSystemPreview
@Composable
private fun VenueNotes() {
    // Same setup as the preview above, except that venueNotes is true and TextAlign.Justify
    // overrides the alignment that the other preview leaves at its default.
    SgPreview {
        CheckoutSellerNotesComposables.SellerNotes(
            SellerNotesType.Props(
                text = "This listing is in a different section than the venue shows. There are no rows or seat numbers for this listing",
                venueNotes = true,
            ),
            fontStyle = DesignSystemTypography.Style.Text3,
            textColor = DesignSystemTheme.colors.textDarkGray,
            textAlign = TextAlign.Justify,
            borderColorOrNullToHide = null,
            moreInfoAction = null
        )
    }
}
