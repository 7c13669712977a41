/*
 * Describes what an image carousel shows and its click callback, computing the image list once at
 * construction from four optional images.
 */
package com.galrotro.listingdetail.presentation.props

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * For example, if only the row map and performer image are set, images holds just the row map, in
 * seat, section, row order.
 */
data class ImageCarouselProps(
    val viewFromSeatImage: CarouselImage?,
    val sectionMapImage: CarouselImage?,
    val rowMapImage: CarouselImage?,
    val performerImage: CarouselImage?,
    val onCarouselImageClicked: (CarouselImage) -> Unit,
) {
    // Falls back to the performer image when no seat or map images are available
    val images: ImmutableList<CarouselImage> = (listOfNotNull(viewFromSeatImage, sectionMapImage, rowMapImage)
        .takeIf { it.isNotEmpty() } ?: listOfNotNull(performerImage)).toImmutableList()

    data class CarouselImage(
        val url: String,
        val shouldBeInsetByStatusBar: Boolean,
    )
}
