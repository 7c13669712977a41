/*
 * Draws a horizontal divider drawable under every RecyclerView item except the last.
 * getItemOffsets reserves the drawable's intrinsic height below each such item, and onDrawOver
 * then paints the drawable into that strip, inset by boundsVertical and shifted with each child's
 * translation. Builder yields an instance with zero insets; boundsVertical must be set before the
 * first draw.
 */
package com.galrotro.android.ui.adapter.recycler.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

    /**
     * When null, no space is reserved and nothing is drawn.
     */
    var separatorVertical: Drawable? = null

    lateinit var exclusionChecker: (RecyclerView.ViewHolder) -> Boolean

    lateinit var boundsVertical: Rect

    override fun getItemOffsets(
        outRect: Rect,
        child: View,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, child, parent, state)

        val holder = parent.getChildViewHolder(child)

        // Throws IllegalStateException when no adapter is attached, whereas onDrawOver just skips
        // drawing in that case.
        val adapter = parent.adapter ?: error("RecyclerView must have an adapter")
        val lastIndex = adapter.itemCount - 1

        if (separatorVertical != null) {

            // Every item except the last reserves space. With a single item, position 0 is the
            // last, so nothing is reserved.
            if (holder.adapterPosition != lastIndex
            ) {
                outRect.bottom = separatorVertical!!.intrinsicHeight

            }
        }
    }


    override fun onDrawOver(
        canvas: Canvas,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State,
    ) {
        // Read unconditionally, so boundsVertical must be initialized before the first frame, as
        // Builder does, or this throws.
        val bounds = boundsVertical

        val adapter = parent.adapter ?: return
        val lastIndex = adapter.itemCount - 1

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val itemAdapterPostion = parent.getChildAdapterPosition(child)

            // skip views that have no adapter position
            if (itemAdapterPostion < 0) {
                continue
            }

            val holder = parent.getChildViewHolder(child)

            val layoutManager = parent.layoutManager
                ?: error("RecyclerView must have a LayoutManager")

            // Decorated edges include the offsets reserved in getItemOffsets, and adding the
            // translation keeps the divider with items that are moving during item animations.
            val left = (layoutManager.getDecoratedLeft(child) + ViewCompat.getTranslationX(child)).toInt()
            val top = (layoutManager.getDecoratedTop(child) + ViewCompat.getTranslationY(child)).toInt()
            val right = (layoutManager.getDecoratedRight(child) + ViewCompat.getTranslationX(child)).toInt()
            val bottom = (layoutManager.getDecoratedBottom(child) + ViewCompat.getTranslationY(child)).toInt()

            if (separatorVertical != null &&
                itemAdapterPostion < lastIndex
            ) {
                // Example: decorated bottom 300, intrinsic height 2 and zero insets give a strip
                // from 298 to 300; bounds.top raises the top edge and bounds.bottom raises the
                // bottom edge.
                separatorVertical!!.setBounds(
                    left + bounds.left,
                    bottom - separatorVertical!!.intrinsicHeight - bounds.top,
                    right - bounds.right,
                    bottom - bounds.bottom,
                )
                separatorVertical!!.draw(canvas)
            }
        }
    }

    class Builder {

        /**
         * Zero insets and a checker that excludes no holder.
         */
        val dividerItemDecoration: DividerItemDecoration = DividerItemDecoration().apply {
            boundsVertical = Rect()
            exclusionChecker = { false }
        }
    }
}
