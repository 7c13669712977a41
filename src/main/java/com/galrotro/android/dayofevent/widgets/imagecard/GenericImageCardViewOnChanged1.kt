/*
 * Sets the height of the card's layoutConstraint container from the header image. If the header
 * holds no bitmap, the container wraps its content instead.
 */
package com.galrotro.android.dayofevent.widgets.imagecard

import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import com.galrotro.android.ui.utilities.dpToPx

private class GenericImageCardViewOnChanged1(private val view: GenericImageCardView) : () -> Unit {
    override fun invoke() = with(view.binding) {
        val layoutParams = layoutConstraint.layoutParams
        // A third of the loaded header bitmap's height, in pixels
        val height = (header.drawable as? BitmapDrawable)?.bitmap?.height?.let { (it / 3).dpToPx(view.context) }
        // For example, a 900-pixel-tall bitmap gives 300, and dpToPx then converts that to pixels
        // for the view's context.
        layoutParams.height = height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        layoutConstraint.layoutParams = layoutParams
    }
}
