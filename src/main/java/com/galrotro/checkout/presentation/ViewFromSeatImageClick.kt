/*
 * Requests the view-from-seat screen for a tapped carousel image, adding the listing and the event
 * venue taken from the model's arguments.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.props.ImageCarouselProps

private class ViewFromSeatImageClick(private val model: Model, private val dispatch: (CheckoutMessage) -> Unit) :
    (ImageCarouselProps.CarouselImage) -> Unit {
    override fun invoke(
        image: ImageCarouselProps.CarouselImage
    ) = dispatch(
        CheckoutMessage.Navigation.Request.ViewFromSeat(image.url, model.args.listing, model.args.event.venue)
    )
}
