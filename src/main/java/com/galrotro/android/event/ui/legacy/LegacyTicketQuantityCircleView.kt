/*
 * A deprecated Epoxy-bound circle button that shows a ticket quantity item and animates between
 * its normal and selected labels. setData first sets the activated state. When the label changes,
 * it measures both labels and runs two animators in turn. The first is a 150 ms animator with no
 * update listener, so it only holds the old label on screen. The second is a 75 ms resize from the
 * old label's size to the new one's. The current label lives in text and the running animator in
 * animator, so a later setData can cancel the transition still in flight.
 */
package com.galrotro.android.event.ui.legacy

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.event.view.TicketQuantityAdapter
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.NoopAnimatorListener

@Suppress("DEPRECATION")
@Deprecated("Used only in tests. Final use is in a library, so not exactly safe to remove.")
@ModelView
class LegacyTicketQuantityCircleView(context: Context) : FrameLayout(context), TicketQuantityAdapter.ItemView {
    /**
     * Looked up right after inflation; the !! throws if the layout has no view with that id.
     */
    private val circleText: Button

    /**
     * The label the view last settled on. It stays null until the first setData, which shows its
     * label without animating.
     */
    private var text: CharSequence? = null
    /**
     * Holds whichever phase is running, so that a newer bind can cancel it.
     */
    private var animator: ValueAnimator? = null

    init {
        inflate(context, R.layout.legacy_view_ticket_quantity_circle, this)
        circleText = findViewById<Button>(R.id.circleText)!!
    }

    @ModelProp
    override fun setData(@NonNull itemViewModel: TicketQuantityAdapter.ItemViewModel) {
        val internalText = itemViewModel.normalText
        val externalText = itemViewModel.selectedText
        val selected = itemViewModel.selected

        // The starting label is taken as the opposite state's text, not the label shown before.
        // For example, selected=true animates from normalText to selectedText.
        val oldText = if (selected) internalText else externalText
        val newText = if (selected) externalText else internalText

        circleText.isActivated = selected

        val prevText = text
        if (prevText == null) {
            text = newText
            circleText.text = newText
            return
        }

        // An unchanged label returns early and leaves any running transition alone.
        if (newText.equals(prevText)) {
            return
        }
        val animator = animator
        // Cancelling runs the old transition's cancel cleanup, which writes that transition's own
        // label. Setting the new label afterwards makes sure the new one wins.
        animator?.cancel()

        text = newText
        circleText.text = newText

        // An UNSPECIFIED spec on both axes yields the label's natural size. That size is the end
        // point of the resize.
        circleText.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val newHeight = circleText.measuredHeight
        val newWidth = circleText.measuredWidth

        // The old label stays on screen during the first phase, and its measured size is the start
        // point of the resize.
        circleText.text = oldText
        circleText.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val oldHeight = circleText.measuredHeight
        val oldWidth = circleText.measuredWidth

        this.animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 150
            addListener(object : NoopAnimatorListener() {
                // cancel() is followed by onAnimationEnd. Without this flag, a cancelled first
                // phase would still start the resize.
                private var cancelled = false

                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) return
                    this@LegacyTicketQuantityCircleView.animator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 75
                        addUpdateListener {
                            val animatedFraction = it.animatedValue as Float
                            // Fixed pixel sizes override WRAP_CONTENT while the resize runs.
                            circleText.layoutParams.height = AnimationUtils.lerp(oldHeight, newHeight, animatedFraction)
                            circleText.layoutParams.width = AnimationUtils.lerp(oldWidth, newWidth, animatedFraction)
                            circleText.requestLayout()
                        }
                        addListener(object : NoopAnimatorListener() {

                            override fun onAnimationEnd(animation: Animator) {
                                cleanup()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                cleanup()
                            }

                            // Runs on both end and cancel. It restores WRAP_CONTENT sizing and the
                            // final label, so no fixed size is left behind.
                            private fun cleanup() {
                                // clean up the state when the animation is done
                                circleText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                circleText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                circleText.text = newText
                                circleText.requestLayout()
                                // isActivated here is the enclosing view's own flag. When it is
                                // set, circleText is re-activated on a later message-loop pass.
                                if (isActivated) {
                                    // ensure that correct state is applied before the user sees it
                                    post { circleText.isActivated = true }
                                }
                            }
                        })
                    }
                    this@LegacyTicketQuantityCircleView.animator?.start()
                }

                // Applies the same reset as the resize cleanup, and marks the flag so that the end
                // callback skips the resize.
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                    // clean up the state when the animation is done
                    circleText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    circleText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    circleText.text = newText
                    circleText.requestLayout()
                    if (isActivated) {
                        // ensure that correct state is applied before the user sees it
                        post { circleText.isActivated = true }
                    }
                }
            })
        }
        this.animator?.start()
    }

    @CallbackProp
    fun setListener(@Nullable listener: OnClickListener?) {
        // The listener goes on the whole frame, not just the button. Passing null clears it.
        setOnClickListener(listener)
    }

    fun setTextColor(colorStateList: ColorStateList) {
        // Only forwards the colors to the button; Epoxy does not bind this setter.
        circleText.setTextColor(colorStateList)
    }
}
