/*
 * Slide-and-fade transition with start alpha 0 and slideDistance 0.5 that runs for every view
 * except the one sharing the compact pointer view's transition name.
 */
package com.galrotro.android.dayofevent.mytickets.transition

import android.view.View
import androidx.core.view.ViewCompat
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.ui.animation.transitions.SlideAndFade

internal class CompactPointerSlideAndFade(
  private val view: MyTicketsBuzzfeedEventTicketsPointerCompactView
) : SlideAndFade(
  startAlpha = 0F,
  interpolator = null,
  slideDistance = 0.5F,
) {

  override fun shouldRun(view: View): Boolean {
    // Two null transition names compare equal, so a view without a name is skipped when the
    // pointer also has none.
    return ViewCompat.getTransitionName(view) != ViewCompat.getTransitionName(this.view)
  }
}
