/*
 * Renders the header carousel from PreviewData's success props, with the seat section replaced by
 * a fixed label.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

/**
 * The pager reports zero pages, the swipe direction is held at 0f and the gallery click does
 * nothing. Both casts throw if the data is not Initialized or the seat location is not
 * SectionAndRow.
 */
internal val listingDetailHeaderCarouselLambda1: @Composable () -> Unit = {
  val pagerState = rememberPagerState(
    pageCount = { 0 },
  )

  val imageCarouselProps = (PreviewData.successProps.data as ListingDetailProps.Initialized).imageCarouselProps

  ListingDetailHeaderCarouselComposables.HeaderCarousel(
    pagerState = pagerState,
    props = imageCarouselProps.copy(
      seatLocation = (imageCarouselProps.seatLocation as SeatLocation.SectionAndRow).copy(
        section = "Section 1",
      ),
    ),
    lastStableSwipeDirection = rememberUpdatedState(
      newValue = 0f,
    ),
    onGalleryCtaClicked = {},
  )
}
