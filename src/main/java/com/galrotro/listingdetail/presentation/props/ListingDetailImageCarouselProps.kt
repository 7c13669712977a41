/*
 * Holds the data for the listing detail image carousel and derives the ordered list of images it
 * displays.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.listings.SeatLocation
import kotlinx.collections.immutable.toImmutableList

data class ListingDetailImageCarouselProps(
    val seatLocation: SeatLocation,
    val showSeatLocation: Boolean,
    val viewFromSeatImage: CarouselImage?,
    val sectionMapImage: CarouselImage?,
    val rowMapImage: CarouselImage?,
    val performerImage: CarouselImage?,
    val onCarouselImageClicked: (CarouselImage) -> Unit
) {
    /**
     * Seat images come first in view, section, row order, with nulls dropped. The performer image
     * is used only when all three are null: with only performerImage set, images holds one entry,
     * and any seat image shuts it out.
     */
    val images = listOfNotNull(viewFromSeatImage, sectionMapImage, rowMapImage)
        .ifEmpty { listOfNotNull(performerImage) }
        .toImmutableList()

    data class CarouselImage(
        val url: String,
        val shouldBeInsetByStatusBar: Boolean
    )

    companion object
}
