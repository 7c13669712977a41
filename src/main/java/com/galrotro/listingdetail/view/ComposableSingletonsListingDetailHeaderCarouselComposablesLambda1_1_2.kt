package com.galrotro.listingdetail.view

/**
 * No-op callback for the first header carousel preview.
 */
internal object ComposableSingletonsListingDetailHeaderCarouselComposablesLambda1_1_2 :
  Function1<Int, Unit> {
  /**
   * Ignores its Int argument, so the callback does nothing in the preview.
   */
  public override fun invoke(p0: Int): Unit { }
}
