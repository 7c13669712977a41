/*
 * Spaces grid and staggered-grid items so the outer columns get the full horizontal padding while
 * neighbouring columns share it, and paints those gaps. getItemOffsets sizes each item's offsets
 * from its span position, asking isInset first so subclasses can skip rows. onDraw then fills the
 * left, right and bottom gaps of every attached child, including children that isInset skipped.
 */
package com.galrotro.android.ui.adapter.recycler.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class InsetSpacingItemDecoration(
    val paddingStartEnd: Int,
    val paddingBottom: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Starts transparent, so the drawn gaps only show once a caller or subclass changes this
     * paint's color.
     */
    val paint: Paint = Paint().apply {
        color = Color.TRANSPARENT
    }

    /**
     * Whether [view] gets the inset spacing; every row does unless a subclass says otherwise.
     */
    open fun isInset(view: View, parent: RecyclerView): Boolean = true

    /**
     * Final, so subclasses change which rows are spaced only through isInset.
     */
    final override fun getItemOffsets(
        rect: Rect,
        child: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Skipped rows keep whatever offsets the rect already holds.
        if (!isInset(child, parent)) {
            return
        }

        // For a plain grid, the span index and span count are divided by spanSize, so an item two
        // spans wide in a six-span grid behaves like one column of three.
        val (itemPosition, spanCount) = if (child.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val layoutParams = child.layoutParams as StaggeredGridLayoutManager.LayoutParams
            Pair(
                first = layoutParams.spanIndex.toFloat(),
                second = (parent.layoutManager as StaggeredGridLayoutManager).spanCount.toFloat(),
            )
        } else {
            val layoutParams = child.layoutParams as GridLayoutManager.LayoutParams
            Pair(
                (layoutParams.spanIndex / layoutParams.spanSize.toFloat()),
                ((parent.layoutManager as GridLayoutManager).spanCount / layoutParams.spanSize.toFloat())
            )
        }

        // With spanCount 3 and padding 30, columns 0, 1 and 2 get left/right of 30/10, 20/20 and
        // 10/30, so both outer edges and each inner gap (10+20) come to 30.
        rect.left = (((spanCount - itemPosition) / spanCount) * paddingStartEnd).toInt()
        rect.right = (((itemPosition + 1) / spanCount) * paddingStartEnd).toInt()

        rect.bottom = paddingBottom
    }

    final override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager!!
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            // A moving child, for example during an item animation, gets its whole decorated box
            // filled without translation instead of the three separate strips.
            if (child.translationX != 0F || child.translationY != 0F) {
                canvas.drawRect(
                    layoutManager.getDecoratedLeft(child).toFloat(),
                    layoutManager.getDecoratedTop(child).toFloat(),
                    layoutManager.getDecoratedRight(child).toFloat(),
                    layoutManager.getDecoratedBottom(child).toFloat(),
                    paint
                )
                continue
            }

            val isLastItem = i == childCount - 1
            val top = child.top + child.translationY
            val bottom = child.bottom + child.translationY
            val leftBoundsLeft = layoutManager.getDecoratedLeft(child) + child.translationX
            val leftBoundsRight = child.left + child.translationX
            canvas.drawRect(leftBoundsLeft, top, leftBoundsRight, bottom, paint)

            val rightBoundsLeft = child.right + child.translationX
            val rightBoundsRight = if (isLastItem) {
                // if we are on the last item of the recycler view, then stretch the bounds so that it is trailing off screen
                val rawDecoratedRight = layoutManager.getDecoratedRight(child) + child.translationX
                rawDecoratedRight.coerceAtLeast(parent.width.toFloat())
            } else {
                layoutManager.getDecoratedRight(child) + child.translationX
            }
            canvas.drawRect(rightBoundsLeft, top, rightBoundsRight, bottom, paint)

            // The bottom strip spans from the left strip's start to the right strip's end, so it
            // also covers both lower corners.
            val bottomBoundsLeft = leftBoundsLeft
            val bottomBoundsRight = rightBoundsRight

            val bottomBoundsTop = bottom
            val bottomBoundsBottom = layoutManager.getDecoratedBottom(child) + child.translationY
            canvas.drawRect(
                bottomBoundsLeft, bottomBoundsTop, bottomBoundsRight, bottomBoundsBottom, paint
            )
        }
    }
}
