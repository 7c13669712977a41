/*
 * Dagger subcomponent in MvpHostScope, built by a Builder with no inputs, whose inject method
 * fills a TicketsCarouselFragment.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.mvp.MvpHostScope
import dagger.Subcomponent

@Subcomponent
@MvpHostScope
interface TicketsCarouselFragmentComponent {
  @Subcomponent.Builder
  interface Builder {
    fun build(): TicketsCarouselFragmentComponent
  }

  fun inject(fragment: TicketsCarouselFragment)
}
