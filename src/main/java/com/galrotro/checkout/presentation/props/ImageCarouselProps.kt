/*
 * Holds the optional carousel images and a click callback, and works out from them which images to
 * show.
 */
package com.galrotro.checkout.presentation.props

public data class ImageCarouselProps(
    val viewFromSeatImage: CarouselImage?,
    val sectionMapImage: CarouselImage?,
    val rowMapImage: CarouselImage?,
    val performerImage: CarouselImage?,
    val onCarouselImageClicked: (CarouselImage?) -> Unit,
) {
    /**
     * Computed once when the object is built: the seat view, section map and row map images in
     * that order, with nulls skipped; only if all three are null is the performer image used, and
     * if that is null too the list is empty.
     */
    val images: List<CarouselImage> =
        listOfNotNull(viewFromSeatImage, sectionMapImage, rowMapImage)
            .ifEmpty {
                // defaults to performer images if image carousel is empty
                listOfNotNull(performerImage)
            }

    public data class CarouselImage(val url: String, val shouldBeInsetByStatusBar: Boolean)
}
