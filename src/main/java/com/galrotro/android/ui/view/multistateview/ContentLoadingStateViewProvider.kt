package com.galrotro.android.ui.view.multistateview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.ui.R
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar

/**
 * Shows a loading cursor that will immediately appear and stay till replaced with another state.
 */
class ContentLoadingStateViewProvider : MultiStateView.StateViewProvider<View> {

  /**
   * Holds the bar from the most recent onCreateStateView. Using it before that call throws.
   */
  lateinit var progressLoading: GalroTroContentLoadingProgressBar

  override fun onCreateStateView(
    context: Context,
    viewGroup: MultiStateView,
    viewType: Int
  ): View {
    val view = LayoutInflater.from(context).inflate(
      R.layout.state_view_content_loading,
      viewGroup,
      false
    )

    progressLoading = view.findViewById<GalroTroContentLoadingProgressBar>(R.id.progressLoading)!!
    // Zero delay and zero minimum show time, so the bar appears at once and can be replaced at
    // once.
    progressLoading.minDelayMs = 0
    progressLoading.minShowTime = 0

    return view
  }

  // Before showing the view after the "loading" state override to show the cursor immediately here.
  override fun onBeforeViewShown(
    state: Int,
    view: View
  ) {
    // Clears pending shows, pending hides and any running fade, then starts from alpha 0. This way
    // show() begins fresh instead of resuming an earlier half-finished state.
    progressLoading.apply {
      dismissed = true
      postedShow = false
      removeCallbacks(delayedShow)
      postedHide = false

      ViewCompat.animate(this)
        .cancel()

      alpha = 0F
      listener?.onHidden()
    }.show()
  }
}
