/*
 * Models the view-quality banner as Hidden or as Displayed with the ViewQuality value it presents.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.listings.ViewQuality

public sealed class ListingDetailViewQualityBannerProps {
    public data class Displayed(
        val viewQuality: ViewQuality,
    ) : ListingDetailViewQualityBannerProps()

    public data object Hidden : ListingDetailViewQualityBannerProps()
}
