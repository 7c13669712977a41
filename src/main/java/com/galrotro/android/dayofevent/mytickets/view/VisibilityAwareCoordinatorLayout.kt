/*
 * A CoordinatorLayout that runs a callback whenever its visibility is set to GONE.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

class VisibilityAwareCoordinatorLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr) {

  var onGone: () -> Unit = {}

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)

    // Runs after super applies the change, and on every GONE call, even when the layout is already
    // gone.
    if (visibility == View.GONE) {
      onGone()
    }
  }
}
