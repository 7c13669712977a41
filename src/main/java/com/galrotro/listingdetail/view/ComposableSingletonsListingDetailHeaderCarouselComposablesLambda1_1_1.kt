package com.galrotro.listingdetail.view

import com.galrotro.listingdetail.presentation.props.ListingDetailProps

/**
 * Page count for the first header carousel preview.
 */
internal object ComposableSingletonsListingDetailHeaderCarouselComposablesLambda1_1_1 :
  Function0<Int> {
  /**
   * Returns the size of the image list that the first preview also passes as carousel props.
   */
  public override fun invoke(): Int =
      (PreviewData.successProps.data as
          ListingDetailProps.Initialized).imageCarouselProps.images.size
}
