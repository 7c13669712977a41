/*
 * Chooses and shows the seller explanation text for a listing's market. For SGO events, one of
 * four strings is picked by whether the listing is primary and whether it is eligible for a promo;
 * every other event uses the promo-code-not-supported string. The section is rendered only for SGO
 * events or for listings not eligible for a promo, with the seller name as its title. The four
 * preview functions render empty previews.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailMarketProps

internal object ListingDetailMarketInfoComposables {
    @Composable
    fun ListingDetailMarketInfoView(props: ListingDetailMarketProps.Displayed) {
        // A null seller name gives an empty title rather than hiding the section.
        val sellerName = props.sellerName ?: ""
        val isSgoEvent = props.isSgoEvent
        val eligibleForPromo = props.eligibleForPromo
        val displayContent = stringResource(
            id = if (isSgoEvent) {
                // For SGO events, primary listings use the GalroTro wording and others use the
                // seller wording.
                if (props.isPrimary) {
                    if (eligibleForPromo) R.string.listing_detail_official_box_office_body else R.string.listing_detail_official_box_office_no_promo_body
                } else {
                    if (eligibleForPromo) R.string.listing_detail_resale_explanation else R.string.listing_detail_resale_explanation_no_promo
                }
            } else R.string.listing_detail_promo_code_not_supported
        )
        // A non-SGO listing that is eligible for a promo renders nothing, although the string
        // above is still resolved.
        if (isSgoEvent || eligibleForPromo.not()) {
            ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
                title = sellerName,
                body = displayContent
            )
        }
    }
}

@Composable
fun PreviewMarketInfoViewPrimary() {
  SgPreview {}
}

@Composable
fun PreviewMarketInfoViewPrimaryNoPromoCode() {
  SgPreview {}
}

@Composable
fun PreviewMarketInfoViewSecondary() {
  SgPreview {}
}

@Composable
fun PreviewMarketInfoViewSecondaryNoPromoCode() {
  SgPreview {}
}
