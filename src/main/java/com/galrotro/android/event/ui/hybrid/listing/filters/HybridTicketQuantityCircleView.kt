/*
 * Renders one ticket quantity as a circle in an Epoxy list and implements the ItemView contract
 * that TicketQuantityAdapter binds through setData. When a bind changes the label, setData
 * measures the old and new text sizes. It then holds the old label for 150 ms and resizes the text
 * view to the new size over 75 ms. Both phases share the one animator field, so a later bind
 * cancels whichever phase is running. Every way a run ends resets sizing to WRAP_CONTENT and shows
 * the new label.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.event.view.TicketQuantityAdapter
import com.galrotro.android.ui.animation.NoopAnimatorListener
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.databinding.ViewHybridTicketQuantityCircleBinding

@ModelView
class HybridTicketQuantityCircleView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0),
    TicketQuantityAdapter.ItemView {

    val binding = ViewHybridTicketQuantityCircleBinding.inflate(layoutInflater(), this)

    /**
     * Holds whichever phase is live; it is reassigned when the resize phase starts, so the cancel
     * in setData reaches the running one.
     */
    private var animator: ValueAnimator? = null

    @ModelProp
    override fun setData(viewModel: TicketQuantityAdapter.ItemViewModel) {
        val previousText = binding.circleText.text

        binding.circleText.isActivated = viewModel.selected
        binding.circleText.text = viewModel.text

        // A bind with no previous text or an unchanged label skips the animation; the state and
        // text set just above are then final.
        if (previousText == null || viewModel.text == previousText) return

        // Stops a run still in flight so the old run no longer resizes the text; its cancel
        // listener restores WRAP_CONTENT and sets that run's own label.
        animator?.cancel()

        // Measure the text at its new and its previous content to animate between both sizes
        binding.circleText.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
        val newTextWidth = binding.circleText.measuredWidth
        val newTextHeight = binding.circleText.measuredHeight

        // Putting the old label back gives the second measure its size and keeps the old label
        // visible until the resize ends.
        binding.circleText.text = previousText
        binding.circleText.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
        val oldTextWidth = binding.circleText.measuredWidth
        val oldTextHeight = binding.circleText.measuredHeight

        // This phase has no update listener, so it only holds the old label for 150 ms before the
        // resize begins.
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 150L
            addListener(object : NoopAnimatorListener() {
                // Android calls onAnimationEnd after onAnimationCancel as well, so this flag keeps
                // a cancelled hold from starting the resize.
                private var cancelled = false

                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) return
                    animator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 75L
                        addUpdateListener { valueAnimator ->
                            val fraction = valueAnimator.animatedValue as Float
                            binding.circleText.updateLayoutParams {
                                // Linear blend with each part truncated on its own, for example
                                // old width 40, new 60 and fraction 0.5 give 20 + 30 = 50.
                                width = (oldTextWidth * (1f - fraction))
                                    .toInt() + (newTextWidth * (fraction)).toInt()

                                height = (oldTextHeight * (1f - fraction))
                                    .toInt() + (newTextHeight * (fraction)).toInt()
                            }
                        }

                        addListener(object : NoopAnimatorListener() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Fixed pixel sizes from the resize are handed back to normal
                                // measuring before the new label is shown.
                                binding.circleText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                binding.circleText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                binding.circleText.text = viewModel.text
                                binding.circleText.requestLayout()

                                // Reads the outer view's activated state, not the text's flag set
                                // in setData; posting runs the focus request after the layout just
                                // requested.
                                if (isActivated) {
                                    post { requestFocus() }
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                binding.circleText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                binding.circleText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                binding.circleText.text = viewModel.text
                                binding.circleText.requestLayout()

                                if (isActivated) {
                                    post { requestFocus() }
                                }
                            }
                        })
                        start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                    binding.circleText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.circleText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.circleText.text = viewModel.text
                    binding.circleText.requestLayout()

                    if (isActivated) {
                        post { requestFocus() }
                    }
                }
            })
            start()
        }
    }

    @CallbackProp
    fun setListener(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }
}
