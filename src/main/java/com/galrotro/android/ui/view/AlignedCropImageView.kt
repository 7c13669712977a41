/*
 * Enlarges an image view's drawable to cover the whole view and positions it by a chosen gravity,
 * rather than always centring it. setGravity stores the gravity as an absolute value and re-lays
 * out a view that has already been laid out. setFrame then rebuilds the image matrix from the
 * incoming frame size before passing the frame on. A drawable at least as large as the view in
 * both dimensions is never shrunk.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import kotlin.math.max

class AlignedCropImageView(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatImageView(context, attributeSet) {

    /**
     * Defaults to 0, which matches no branch below, so only the scale applies. Combinations such
     * as TOP or LEFT also match no branch and leave the image at the top-left corner.
     */
    private var gravity: Int = 0

    fun setGravity(gravity: Int) {
        // START and END become LEFT or RIGHT, using the configuration's layout direction.
        this.gravity =
            Gravity.getAbsoluteGravity(gravity, context.resources.configuration.layoutDirection)
        // Before the first layout there is nothing to redo, because setFrame reads the field on
        // its way through.
        if (ViewCompat.isLaidOut(this)) {
            requestLayout()
        }
    }

    override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        val drawable = drawable
        if (drawable != null) {
            // viewMargin is right minus left, the frame width in px.
            val viewMargin = right - left
            val viewHeight = bottom - top

            val intrinsicWidth = drawable.getIntrinsicWidth()
            val intrinsicHeight = drawable.getIntrinsicHeight()

            val scale: Float
            if (viewMargin > intrinsicWidth || viewHeight > intrinsicHeight) {
                // Uses the larger ratio so both dimensions are covered. Example: a 1000x500 view
                // and a 500x500 drawable give max(2, 1) = 2, so the drawable becomes 1000x1000.
                scale = max(viewMargin / intrinsicWidth.toFloat(), viewHeight / intrinsicHeight.toFloat())
            } else {
                // The drawable keeps its intrinsic size, and whatever falls outside the view is
                // cropped by the bounds.
                scale = 1f
            }

            val scaledWidth: Float = (intrinsicWidth * scale)
            val scaledHeight: Float = (intrinsicHeight * scale)

            val matrix = imageMatrix
            // setScale replaces any earlier transform, so repeated frames do not accumulate scale
            // or translation.
            matrix.setScale(scale, scale, 0f, 0f)

            when (gravity) {
                // Continuing the example, CENTER translates by (0, -250), cropping 250 px from the
                // top and from the bottom.
                Gravity.CENTER -> {
                    matrix.postTranslate(
                        (viewMargin - scaledWidth) / 2,
                        (viewHeight - scaledHeight) / 2
                    )
                }
                Gravity.LEFT -> {
                    matrix.postTranslate(0f, (viewHeight - scaledHeight) / 2)
                }
                Gravity.RIGHT -> {
                    matrix.postTranslate(
                        (viewMargin - scaledWidth), (viewHeight - scaledHeight) / 2
                    )
                }
                Gravity.TOP -> {
                    matrix.postTranslate((viewMargin - scaledWidth) / 2, 0f)
                }
                Gravity.BOTTOM -> {
                    matrix.postTranslate(
                        (viewMargin - scaledWidth) / 2,
                        (viewHeight - scaledHeight)
                    )
                }
            }

            // Assigning it passes the edited matrix to setImageMatrix so the view applies it.
            imageMatrix = matrix

        }

        // The matrix is prepared before super so it already fits the frame being applied.
        return super.setFrame(left, top, right, bottom)
    }


}
