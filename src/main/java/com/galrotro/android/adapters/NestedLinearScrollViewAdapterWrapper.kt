/*
 * Adapts items into RecyclerView rows where each row is a horizontally scrolling strip: a
 * ListenerHorizontalScrollView wraps a vertical LinearLayout with a dashed divider drawable, which
 * wraps a horizontal AdapterLinearLayout. onCreateViewHolder builds that stack, and
 * onBindViewHolder resets it by clearing any inner adapter, click listener, background and divider
 * flags. Scroll offsets live on the adapter, not on the holder: every holder's scroll listener
 * writes them and every bind reads them back, so all rows follow the offset of whichever strip
 * scrolled last.
 */
package com.galrotro.android.adapters

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListAdapter

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.R
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.view.ListenerHorizontalScrollView
import com.galrotro.android.ui.widgets.AdapterLinearLayout

public class NestedLinearScrollViewAdapterWrapper protected constructor() :
    BaseRecyclerAdapter<Any?, NestedLinearScrollViewAdapterWrapper.AdapterLinearLayoutViewHolder>(
    ) {
    /**
     * Loaded once, from the context of the first onCreateViewHolder call, and then shared by every
     * holder's divider wrapper.
     */
    private var topBottomDivider: Drawable? = null
    /**
     * Last horizontal and vertical offsets reported by any holder's scroll view; both start at 0,
     * which bind treats as no scroll to restore.
     */
    private var scrollPositionX = 0
    private var scrollPositionY = 0
    public inner class AdapterLinearLayoutViewHolder(
        public val parent: ListenerHorizontalScrollView,
        public val dividerWrapper: LinearLayout,
        public val adapterLinearLayout: AdapterLinearLayout
    ) :
        RecyclerView.ViewHolder(parent) {
        /**
         * Zero padding with clipping turned off leaves no inset around the strip's children.
         */
        init {
            adapterLinearLayout.setClipToPadding(false)

            adapterLinearLayout.setPadding(
                0, 0, 0, 0
            )

            parent.setScrollListener { scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                this@NestedLinearScrollViewAdapterWrapper.scrollPositionX = scrollX
                this@NestedLinearScrollViewAdapterWrapper.scrollPositionY = scrollY
            }
        }
    }

    /**
     * Every position reports type 1, so any holder can be recycled for any position.
     */
    public override fun getItemViewType(position: Int): Int {
        return 1
    }

    public override fun getItemCount(): Int {
        return 0
    }

    public override fun getItemId(position: Int): Long {
        return 0
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterLinearLayoutViewHolder {
        if (topBottomDivider == null) {
            topBottomDivider = AppCompatResources.getDrawable(
                parent.getContext(),
                R.drawable.divider_dashed_vertical_light
            )
        }

        val dividerWrapper = LinearLayout(parent.getContext())
        dividerWrapper.setLayoutParams(
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        dividerWrapper.setOrientation(LinearLayout.VERTICAL)
        dividerWrapper.setDividerDrawable(topBottomDivider)

        val adapterLinearLayout = AdapterLinearLayout(parent.getContext())
        adapterLinearLayout.setOrientation(LinearLayout.HORIZONTAL)

        // The scroll view becomes the holder's itemView, and its scroll bars are hidden in both
        // directions.
        val scrollView = ListenerHorizontalScrollView(parent.getContext())
        scrollView.setHorizontalScrollBarEnabled(false)
        scrollView.setVerticalScrollBarEnabled(false)

        dividerWrapper.addView(
            adapterLinearLayout, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        scrollView.addView(
            dividerWrapper, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        return AdapterLinearLayoutViewHolder(scrollView, dividerWrapper, adapterLinearLayout)
    }

    public override fun onBindViewHolder(viewHolder: AdapterLinearLayoutViewHolder, item: Any?) {

        viewHolder.dividerWrapper.setDividerDrawable(topBottomDivider)

        val parent = viewHolder.parent
        val adapterLinearLayout = viewHolder.adapterLinearLayout

        val adapter = adapterLinearLayout.getAdapter()
        // When an earlier adapter is still attached, it is detached first; the offset restore is
        // then deferred with post so that it runs after this bind, and it is skipped when both
        // offsets are 0.
        if (adapter != null) {
            adapterLinearLayout.setAdapter(null as ListAdapter?)

            if (scrollPositionX != 0 || scrollPositionY != 0) parent.post {
                viewHolder.parent.scrollTo(scrollPositionX, scrollPositionY)
            }
        } else {
            // With no adapter attached, the stored offset, possibly 0,0, is applied at once.
            parent.scrollTo(scrollPositionX, scrollPositionY)
        }

        adapterLinearLayout.onItemClickListener = null
        adapterLinearLayout.setBackground(null)

        // hide the beginning and end dividers (SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_END)
        viewHolder.dividerWrapper.setShowDividers(viewHolder.dividerWrapper.getShowDividers() and 5.inv())
        // The inner strip shows no dividers of its own, so only the wrapper's middle divider
        // setting can remain.
        adapterLinearLayout.setShowDividers(0)
    }
}
