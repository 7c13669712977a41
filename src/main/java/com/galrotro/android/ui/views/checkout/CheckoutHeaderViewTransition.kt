/*
 * Provides a non-interactive copy of the checkout header whose opacity and background follow a
 * transition fraction passed to setAnimatedFraction. It starts fully transparent with its
 * background hidden and sizes its height from the available width. It accepts children only with
 * its own LayoutParams type, which the generateLayoutParams overrides produce.
 */
package com.galrotro.android.ui.views.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galrotro.android.R
import com.galrotro.android.ui.behavior.checkout.CheckoutBottomSheetBehavior
import com.galrotro.android.ui.util.dpToPx

/**
 * A static copy of the checkout header, sharing the logic of [BaseCheckoutHeaderView],
 * that fades in as the transition progresses.
 */
class CheckoutHeaderViewTransition(context: Context, attrs: AttributeSet?) : BaseCheckoutHeaderView(context, attrs, 0) {

    private val defaultElevation: Float = 4.dpToPx(context).toFloat()

    init {
        this.alpha = 0f
        inflate(context, R.layout.view_checkout_header, this)

        // Stays hidden until setAnimatedFraction reaches 0.8 and the background reports a view
        // from the seat.
        viewBackground.visibility = View.GONE

        initialize(context)
    }

    /**
     * Any other params type fails this check, so the framework converts it through
     * generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is Companion.LayoutParams
    }

    /**
     * Height is forced to width times HEIGHT_TO_WIDTH_RATIO with EXACTLY, ignoring the incoming
     * height spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                (View.MeasureSpec.getSize(widthMeasureSpec) * CheckoutBottomSheetBehavior.HEIGHT_TO_WIDTH_RATIO).toInt(),
                View.MeasureSpec.EXACTLY
            )
        )
    }

    fun setAnimatedFraction(fraction: Float) {
        // fade in at 80-100%
        if (fraction >= 0.8f) {
            if (viewBackground.hasViewFromSeat()) {
                viewBackground.visibility = View.VISIBLE
                viewBackground.scaleX = fraction
                viewBackground.scaleY = fraction
                // Passes true only when the fraction is exactly 1f.
                viewBackground.setScaleVFSIn(fraction == 1f)
            }

            // Remaps 0.8..1 onto 0..1 for alpha; for example, 0.9 gives 0.1 / 0.2 = 0.5.
            val adjustedFraction = (fraction - 0.8f) / (1f - 0.8f)
            this.alpha = adjustedFraction
        } else {
            this.alpha = 0f
        }
    }

    override fun generateDefaultLayoutParams(): Companion.LayoutParams {
        return Companion.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): FrameLayout.LayoutParams? {
        return Companion.LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): FrameLayout.LayoutParams? {
        return Companion.LayoutParams(p)
    }

    companion object {
        class LayoutParams : CollapsingToolbarLayout.LayoutParams {

            /**
             * Read from the first attribute of the CheckoutHeaderViewTransition_Layout styleable;
             * it is 0 when that attribute is absent or when the params are built in code.
             */
            var offsetMode = 0

            constructor(p: ViewGroup.LayoutParams) : super(p)

            constructor(
                c: Context,
                attrs: AttributeSet
            ) : super(c, attrs) {
                val a = c.obtainStyledAttributes(
                    attrs,
                    R.styleable.CheckoutHeaderViewTransition_Layout
                )
                offsetMode = a.getInt(
                    0,
                    0
                )
                // Recycling the TypedArray after reading returns it to the framework's pool.
                a.recycle()
            }

            constructor(i: Int, i2: Int) : super(i, i2)

        }

        class ViewAbsoluteTopOffsetHelper(
            val view: View
        ) {
            private var offsetTop = 0
        }
    }

}
