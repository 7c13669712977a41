/*
 * Returns how many images the captured props' carousel holds, reading the list again on each call.
 */
package com.galrotro.listingdetail.view

import com.galrotro.listingdetail.presentation.props.ListingDetailProps

internal class ScrollingContentImageCountLambda(
  private val props: ListingDetailProps.Initialized,
) : () -> Int {
  override fun invoke(): Int =
    props.imageCarouselProps.images.size
}
