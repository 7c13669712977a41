package com.galrotro.android.ui.fragments

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.galrotro.android.R

/**
 * Sets this view's margins to the ones it was laid out with plus the display cutout on each side.
 * The laid-out margins are kept in a tag on the first call, so repeated inset passes do not add
 * the cutout up. A view without margin layout params is left as it is.
 */
fun View.applyFixedMarginWithDisplayCutout(insets: WindowInsetsCompat) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val fixed = getTag(R.id.fixed_margins) as? IntArray
        ?: intArrayOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
            .also { setTag(R.id.fixed_margins, it) }
    val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
    params.setMargins(
        fixed[0] + cutout.left,
        fixed[1] + cutout.top,
        fixed[2] + cutout.right,
        fixed[3] + cutout.bottom,
    )
    layoutParams = params
}
