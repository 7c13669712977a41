package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailMarketProps

object ListingDetailMarketInfoComposables {
    @Composable
    fun ListingDetailMarketInfoView(props: ListingDetailMarketProps.Displayed) {
        // A null seller name still shows the section, with an empty header.
        val sellerName = props.sellerName ?: ""
        val isSgoEvent = props.isSgoEvent
        val eligibleForPromo = props.eligibleForPromo
        val displayContent = stringResource(
            id = if (isSgoEvent) {
                // For SGO events, primary listings use the GalroTro wording and others use the
                // seller wording.
                if (props.isPrimary) {
                    if (eligibleForPromo) R.string.listing_detail_sgo_sold_by_galrotro else R.string.listing_detail_sgo_by_galrotro
                } else {
                    if (eligibleForPromo) R.string.listing_detail_marketplace_sold_by_seller else R.string.listing_detail_marketplace_by_seller
                }
            } else R.string.listing_detail_not_eligible_sgo_promo
        )
        // Shown for SGO events, or for non-SGO events not eligible for the promo. A non-SGO event
        // that is eligible renders nothing, though its text is still resolved.
        if (isSgoEvent || eligibleForPromo.not()) {
            ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
                sectionHeader = sellerName,
                content = displayContent
            )
        }
    }
}
