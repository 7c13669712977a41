/*
 * Passes the fragment's list scroll state to the swipe-refresh layout and stores the navigation
 * bar's bottom inset, in pixels, for the compose content to pad by.
 */
package com.galrotro.android.ui.fragments

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class TrackingDashboardFragmentScrollAndInsets(
  private val fragment: TrackingDashboardFragment,
) : OnApplyWindowInsetsListener, SwipeRefreshLayout.OnChildScrollUpCallback {
  override fun canChildScrollUp(layout: SwipeRefreshLayout, child: View?): Boolean {
    // Returning true blocks the pull-to-refresh gesture, so a touched venue carousel also
    // suppresses refresh.
    return fragment.listState.canScrollBackward || fragment.venueCarouselTouched
  }

  override fun onApplyWindowInsets(
    view: View,
    compat: WindowInsetsCompat,
  ): WindowInsetsCompat {
    fragment.bottomInsetPxState.intValue = compat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

    return compat
  }
}
