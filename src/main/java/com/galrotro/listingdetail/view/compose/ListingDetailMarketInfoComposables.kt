/*
 * Picks a market explanation string from a listing's SGO-event, primary-sale and promo flags and
 * shows it in an expandable text section titled with the seller name.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.listingdetail.presentation.props.ListingDetailMarketProps

/**************************************************************************************************
 * Market Info Composables
 *************************************************************************************************/
internal object ListingDetailMarketInfoComposables {

    @Composable
    fun ListingDetailMarketInfoView(
        displayed: ListingDetailMarketProps.Displayed,
    ) {
        val isPrimary = displayed.isPrimary
        val eligibleForPromo = displayed.eligibleForPromo
        val isSgoEvent = displayed.isSgoEvent
        // A null seller name yields an empty section title.
        val sellerName = displayed.sellerName ?: ""

        // SGO listings choose among four texts by primary and promo flags. Every non-SGO listing
        // resolves to the promo-not-supported text, whatever isPrimary is.
        val description = stringResource(
            when {
                isSgoEvent && isPrimary && eligibleForPromo -> R.string.listing_detail_official_box_office_body
                isSgoEvent && isPrimary && !eligibleForPromo -> R.string.listing_detail_official_box_office_no_promo_body
                isSgoEvent && !isPrimary && eligibleForPromo -> R.string.listing_detail_resale_explanation
                isSgoEvent && !isPrimary && !eligibleForPromo -> R.string.listing_detail_resale_explanation_no_promo
                else -> R.string.listing_detail_promo_code_not_supported
            }
        )

        // Only non-SGO, promo-eligible listings show nothing. For example, isSgoEvent false with
        // eligibleForPromo true skips the section, while false with false shows the
        // promo-not-supported text.
        if (isSgoEvent || !eligibleForPromo) {
            ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
                title = sellerName,
                text = description
            )
        }
    }
}
