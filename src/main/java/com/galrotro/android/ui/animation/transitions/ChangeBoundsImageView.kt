/*
 * The capture calls store the fixed constructor paddings instead of reading the view, so the
 * animator depends only on fromPadding and toPadding. The captured maps are never read.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Animates an ImageView's padding from fromPadding to toPadding (in px), so its image shrinks or
 * grows inside bounds that change with it.
 */
class ChangeBoundsImageView(private val fromPadding: Int, private val toPadding: Int) : GeneralizedTransition() {

    override fun onCaptureStart(view: View?, values: HashMap<String, Any?>) {
        values[PADDING] = fromPadding
    }

    override fun onCaptureEnd(view: View?, values: HashMap<String, Any?>) {
        values[PADDING] = toPadding
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?
    ): Animator? {
        // A target that is not an ImageView gets no animator.
        val imageView = (endView ?: startView) as? ImageView ?: return null

        // The padding is set now so the view does not show the end layout's padding until the
        // first update.
        imageView.setPadding(fromPadding, fromPadding, fromPadding, fromPadding)
        return ValueAnimator.ofInt(fromPadding, toPadding).apply {
            addUpdateListener {
                // ofInt yields whole pixels. From 16 to 0, halfway gives 8 on all four sides.
                val padding = it.animatedValue as Int
                imageView.setPadding(padding, padding, padding, padding)
            }
        }
    }

    companion object {
        private const val PADDING = "galrotro:changeBoundsImageView:padding"
    }
}
