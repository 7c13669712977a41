package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.listingdetail.core.model.ThumbnailAsset
import kotlinx.collections.immutable.ImmutableList

/**
 * The listing detail header: a grid of seat thumbnails when the listing has any seat view, map or
 * seat feature image, else None.
 */
sealed interface ListingDetailHeaderProps {
    val seatLocation: SeatLocation

    data class Grid(
        override val seatLocation: SeatLocation,
        val thumbnails: ImmutableList<ThumbnailAsset>,
        val seatViewUrl: String?,
        val venueMapUrl: String?,
        val seatMapUrl: String?,
        val hasSeatFeatureImages: Boolean,
        val totalItemCount: Int,
    ) : ListingDetailHeaderProps

    data class None(
        override val seatLocation: SeatLocation,
    ) : ListingDetailHeaderProps
}
