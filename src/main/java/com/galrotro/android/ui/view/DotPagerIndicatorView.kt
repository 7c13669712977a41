/*
 * Draws one oval dot a page in a centered horizontal row, each coloured active or inactive by
 * selectedPosition. Callers either push state through syncTotalItemCountAndSelection and
 * syncSelectedPosition, or call attachToRecyclerView, which recomputes count and selection on
 * adapter changes and when scrolling stops. Touches go to a DotPagerIndicatorTouchListener built
 * with this view.
 */
package com.galrotro.android.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * A row of dots, one a page, with the selected page's dot in the active colour. Touching the row
 * reports the page under the finger to [onPageSelectedListener].
 */
@SuppressLint("ClickableViewAccessibility")
class DotPagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }

    /**
     * Starts as a no-op, so onPageSelectedListener never returns null before
     * setOnPageSelectedListener is called.
     */
    private var listener: OnPageSelectedListener = OnPageSelectedListener { }

    val onPageSelectedListener: OnPageSelectedListener
        get() = listener

    /**
     * ARGB defaults: a translucent white for inactive dots and opaque white for the active one.
     */
    @ColorInt
    private var inactiveColor: Int = 0x52FFFFFF

    @ColorInt
    private var activeColor: Int = 0xFFFFFFFF.toInt()

    /**
     * Kept so setColors can repaint the dots and attachToRecyclerView can keep the last selection
     * when no item is fully visible.
     */
    private var selectedPosition: Int = 0

    /**
     * 6dp converted to px and rounded; at density 2.75 the dot is 17 px (16.5 rounded up), and the
     * 3dp margin below is 8 px (8.25 rounded down).
     */
    private val dotSize = (6 * resources.displayMetrics.density).roundToInt()

    private val dotMargin = (3 * resources.displayMetrics.density).roundToInt()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setOnTouchListener(DotPagerIndicatorTouchListener(this))
    }

    fun setOnPageSelectedListener(listener: OnPageSelectedListener) {
        this.listener = listener
    }

    fun setColors(@ColorInt inactive: Int, @ColorInt active: Int) {
        inactiveColor = inactive
        activeColor = active
        // Repaints the existing dots with the new colours at once.
        syncSelectedPosition(selectedPosition)
    }

    /** Rebuilds the dots when the page count changed, then marks the selected one. */
    fun syncTotalItemCountAndSelection(selected: Int, total: Int) {
        // Dots are rebuilt only when the count changes; with the same count the existing views are
        // reused and only recoloured.
        if (childCount != total) {
            removeAllViews()
            repeat(total) {
                addView(
                    View(context).apply {
                        // Each dot gets its own drawable, so colouring one dot leaves the others
                        // unchanged.
                        background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
                    },
                    LayoutParams(dotSize, dotSize).apply { setMargins(dotMargin, dotMargin, dotMargin, dotMargin) }
                )
            }
        }
        // A total of 0 or 1 hides the row; with a total of 1, the single dot stays built but is
        // gone.
        visibility = if (total > 1) View.VISIBLE else View.GONE
        syncSelectedPosition(selected)
    }

    fun syncSelectedPosition(position: Int) {
        selectedPosition = position
        // A position outside 0 until childCount leaves every dot inactive. Children without a
        // GradientDrawable background are skipped.
        for (i in 0 until childCount) {
            ((getChildAt(i).background as? GradientDrawable) ?: continue)
                .setColor(if (i == position) activeColor else inactiveColor)
        }
    }

    /**
     * Follows a horizontal list as a pager: one dot an item, the selected one the first item fully
     * in view.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // Without an adapter nothing is attached, so the adapter must be set before this call.
        val adapter = recyclerView.adapter ?: return
        // A layout manager that is not a LinearLayoutManager, or a list with no fully visible
        // item, yields NO_POSITION, and the previous selection is kept.
        val sync = {
            val manager = recyclerView.layoutManager as? LinearLayoutManager
            val position = manager?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
            syncTotalItemCountAndSelection(
                if (position == RecyclerView.NO_POSITION) selectedPosition else position,
                adapter.itemCount
            )
        }
        // Only full changes, inserts and removals resync; moves and item updates do not.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = sync()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = sync()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = sync()
        })
        // The selection updates only once scrolling settles, not during drags or flings.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) sync()
            }
        })
        // The first sync makes the dots match the current list before any event arrives.
        sync()
    }
}
