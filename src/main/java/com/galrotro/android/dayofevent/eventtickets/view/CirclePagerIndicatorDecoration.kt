/*
 * Draws a row of dot indicators below the items of a horizontal RecyclerView, with one highlighted
 * dot that slides as the user scrolls. getItemOffsets reserves bottom space on each item.
 * onDrawOver centers the row in that space, draws a faint dot per adapter item, then finds the
 * first visible item and draws the active dot shifted by its scroll progress. Both draw passes
 * share one Paint and recolor it before each pass.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Page indicator in Horizontal [RecyclerView]
 */
public class CirclePagerIndicatorDecoration(private val colorActive: Int) : RecyclerView.ItemDecoration() {

    /**
     * Height of the space the indicator takes up at the bottom of the view.
     */
    private val mIndicatorHeight = (DP * 24).toInt()

    /**
     * Indicator stroke width.
     */
    private val mIndicatorItemLength = (DP * 2).toFloat()

    /**
     * Padding between indicators.
     */
    private val mIndicatorItemPadding = (DP * 8).toFloat()

    /**
     * Some more natural animation interpolation
     */
    private val mInterpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()

    private val mPaint: Paint = Paint().apply {
        // This length is also the dot diameter, since each circle is drawn with a radius of half
        // of it.
        strokeWidth = mIndicatorItemLength
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /**
     * Same hue as the active color at alpha 64 of 255, about 25% opacity.
     */
    private val colorInactive = Color.argb(
        64,
        Color.red(colorActive),
        Color.green(colorActive),
        Color.blue(colorActive),
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Applied to every item, so each one leaves room for the dots along its bottom edge.
        outRect.bottom = mIndicatorHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val itemCount = parent.adapter?.itemCount ?: 0

        // center horizontally, calculate width and subtract half from center
        val totalLength = mIndicatorItemLength * itemCount
        // Clamped so an empty adapter gives zero padding instead of a negative width.
        val paddingBetweenItems =
            max(
                0,
                itemCount - 1,
            ) * mIndicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // Example at density 2 with three items: 3 × 4 + 2 × 16 = 44 px, so on a 400 px wide list
        // the row starts at 178.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = (parent.height - mIndicatorHeight / 2f)

        // Drawn first so the active dot paints over its faint one.
        drawInactiveIndicators(
            c,
            indicatorStartX,
            indicatorPosY,
            itemCount,
        )
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        // With no visible item, as in an empty list, only the faint dots are drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active position
        val activeChild = layoutManager.findViewByPosition(activePosition)
        val left = activeChild?.left ?: 0
        val width = activeChild?.width ?: 0
        activeChild?.right
        // A child scrolled partly off the left has a negative left, so progress runs from 0 to 1;
        // a left of -100 on a width of 400 gives 0.25, eased to about 0.15.
        val progress =
            mInterpolator.getInterpolation((left * -1) / width.toFloat())
        drawHighlights(
            c,
            indicatorStartX,
            indicatorPosY,
            activePosition,
            progress,
        )
    }

    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int,
    ) {
        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding
        // Dots are spaced by length plus padding, so with the numbers above they fall at 178, 198
        // and 218.
        var start = indicatorStartX
        mPaint.color = colorInactive

        // draw a dot for every item
        for (i in 0 until itemCount) {
            c.drawCircle(
                start,
                indicatorPosY,
                mIndicatorItemLength / 2f,
                mPaint,
            )
            start += itemWidth
        }
    }

    /**
     * @param highlightPosition position of current active item
     * @param progress           progress of the scroll
     */
    private fun drawHighlights(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int,
        progress: Float,
    ) {
        mPaint.color = colorActive

        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        if (progress == 0f) {
            // position of the active item's indicator
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            c.drawCircle(
                highlightStart,
                indicatorPosY,
                mIndicatorItemLength / 2f,
                mPaint,
            )
        } else {
            // Moves the dot by progress times one dot spacing, so 0.15 of a 20 px spacing shifts
            // it 3 px toward the next dot.
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            // shift the highlight along with the scroll progress
            c.drawCircle(
                highlightStart + (mIndicatorItemPadding * progress) + (mIndicatorItemLength * progress),
                indicatorPosY,
                mIndicatorItemLength / 2f,
                mPaint,
            )
        }
    }

    public companion object {
        /**
         * System density, read once for the class and not taken from the view's own context.
         */
        private val DP = Resources.getSystem().displayMetrics.density
    }
}
