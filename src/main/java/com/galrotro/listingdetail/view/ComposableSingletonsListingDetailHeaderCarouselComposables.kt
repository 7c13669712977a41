/*
 * Holds four composable previews of the header carousel. Each one starts the pager on page 0,
 * passes a float state held at 0f and a callback that does nothing. Each one reads the shared
 * success preview data, casts it to the Initialized state and takes its image carousel props; the
 * cast throws if the data is in any other state. The previews differ only in the carousel props
 * they pass: unchanged, a long section name, a section-only seat location, or no selected image.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

public object ComposableSingletonsListingDetailHeaderCarouselComposables {
  /**
   * Takes its page count and page callback from two separate singleton objects. The count is still
   * the size of the image list, the same value the other previews compute inline.
   */
  @JvmField
  public val lambda_1: @Composable () -> Unit = {
    val pagerState = rememberPagerState(0, pageCount = ComposableSingletonsListingDetailHeaderCarouselComposablesLambda1_1_1)
    ListingDetailHeaderCarouselComposables.HeaderCarousel(pagerState, (PreviewData.successProps.data as ListingDetailProps.Initialized).imageCarouselProps, rememberUpdatedState(0f), ComposableSingletonsListingDetailHeaderCarouselComposablesLambda1_1_2)
  }

  /**
   * Replaces the section display name with a long string to show overflow. The seat location is
   * cast to SectionAndRow, so this throws if the preview data holds a different kind of location.
   */
  @JvmField
  public val lambda_2: @Composable () -> Unit = {
    val pagerState = rememberPagerState(0) {
      (PreviewData.successProps.data as ListingDetailProps.Initialized).imageCarouselProps.images.size
    }
    ListingDetailHeaderCarouselComposables.HeaderCarousel(pagerState, (PreviewData.successProps.data as ListingDetailProps.Initialized).imageCarouselProps.copy(seatLocation = ((PreviewData.successProps.data as ListingDetailProps.Initialized).imageCarouselProps.seatLocation as SeatLocation.SectionAndRow).copy(sectionDisplayName = "Really long section name with overflow text and space")), rememberUpdatedState(0f), {  })
  }

  /**
   * Swaps in a Section seat location built from one string repeated three times, which shows a
   * location that has no row.
   */
  @JvmField
  public val lambda_3: @Composable () -> Unit = {
    val pagerState = rememberPagerState(0) {
      (PreviewData.successProps.data as ListingDetailProps.Initialized).imageCarouselProps.images.size
    }
    ListingDetailHeaderCarouselComposables.HeaderCarousel(pagerState, (PreviewData.successProps.data as ListingDetailProps.Initialized).imageCarouselProps.copy(seatLocation = SeatLocation.Section("GA Pit Sandbar", "GA Pit Sandbar", "GA Pit Sandbar")), rememberUpdatedState(0f), {  })
  }

  /**
   * Sets selectedImageRes to null, so this preview covers the carousel when no image resource is
   * selected.
   */
  @JvmField
  public val lambda_4: @Composable () -> Unit = {
    val pagerState = rememberPagerState(0) {
      (PreviewData.successProps.data as ListingDetailProps.Initialized).imageCarouselProps.images.size
    }
    val imageCarouselProps = (PreviewData.successProps.data as ListingDetailProps.Initialized).imageCarouselProps
    HeaderCarouselPlaceholder@ ListingDetailHeaderCarouselComposables.HeaderCarousel(pagerState, imageCarouselProps.copy(selectedImageRes = null), rememberUpdatedState(0f), {  })
  }
}
