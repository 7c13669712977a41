/*
 * A function object that turns a tap on a carousel image into a ViewFromSeat navigation request
 * and sends it through dispatch, pairing the image URL with the listing and venue read from the
 * model's args.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.presentation.ListingDetailMessage
import com.galrotro.listingdetail.presentation.Model

/**
 * The model is captured when the handler is built, so a newer model needs a new handler.
 */
internal class CarouselImageClickHandler(
    private val model: Model,
    private val dispatch: (ListingDetailMessage) -> Unit,
) : (ListingDetailImageCarouselProps.CarouselImage) -> Unit {
    override fun invoke(image: ListingDetailImageCarouselProps.CarouselImage) {
        dispatch(
            ListingDetailMessage.Navigation.Request.ViewFromSeat(
                viewFromSeatDestinationUrl = image.url,
                listing = model.args.listing,
                venue = model.args.event.venue,
            ),
        )
    }
}
