/*
 * Each create() builds a new carousel fragment component over the same parent components and gives
 * it a new default TicketsCarouselMvpModule.
 */
package com.galrotro.android.dagger

import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragmentComponent
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselMvpModule

@Suppress
internal class `DaggerReleaseMainComponent$TicketsCarouselFragmentComponentFactory`(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
        val dayOfEventActivityComponentImpl: DaggerReleaseMainComponent.DayOfEventActivityComponentImpl,
) : TicketsCarouselFragmentComponent.Factory {
  /**
   * Because every call returns a new component, each one has its own DoubleCheck-cached presenter,
   * and fragments built from separate create() calls don't share a presenter.
   */
  override fun create(): TicketsCarouselFragmentComponent =
      `DaggerReleaseMainComponent$TicketsCarouselFragmentComponentImpl`(releaseMainComponentImpl, activityComponentImpl, dayOfEventActivityComponentImpl, TicketsCarouselMvpModule())
}
