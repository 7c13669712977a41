/*
 * When an animation ends, swaps the card icon to the given drawable and resets its translation and
 * alpha, hiding the animating-in copy; start, cancel and repeat do nothing, though Animator still
 * calls end after a cancel.
 */
package com.galrotro.android.view.paymentcard.ui

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.view.View

class PaymentCardViewApplyCardIconListener(private val view: PaymentCardView, private val drawable: Drawable) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.binding.pcvCardIconAnimatingIn.visibility = View.GONE
        // Hidden before the image swap and shown again only after translation and alpha are reset.
        view.binding.pcvCardIcon.visibility = View.GONE
        view.binding.pcvCardIcon.setImageDrawable(drawable)
        view.binding.pcvCardIcon.translationY = 0f
        view.binding.pcvCardIcon.alpha = 1f
        view.binding.pcvCardIcon.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
