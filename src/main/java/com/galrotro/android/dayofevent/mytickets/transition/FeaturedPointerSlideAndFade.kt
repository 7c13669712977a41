/*
 * Fade transition with start alpha 0 and slideDistance 0 around a featured pointer view. It runs
 * only on MyTicketsBuzzfeedView instances whose transition name differs from the pointer's, so
 * other view types never animate.
 */
package com.galrotro.android.dayofevent.mytickets.transition

import android.view.View
import androidx.core.view.ViewCompat
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedView
import com.galrotro.android.ui.animation.transitions.SlideAndFade

internal class FeaturedPointerSlideAndFade(
  private val view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
) : SlideAndFade(
  startAlpha = 0F,
  slideDistance = 0F,
) {

  override fun shouldRun(view: View): Boolean {
    // only buzzfeed views, and not the one sharing the pointer's transition name
    if (view is MyTicketsBuzzfeedView)
      // Null names match each other, so a view is left out when both names are null.
      if (ViewCompat.getTransitionName(view) != ViewCompat.getTransitionName(this.view))
        return true
    // Both non-feed views and views matching the pointer's name end up here.
    return false
  }
}
