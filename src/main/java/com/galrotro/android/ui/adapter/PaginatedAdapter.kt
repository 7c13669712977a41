/*
 * Wraps a subclass's grid items with one optional trailing footer row that shows pagination state,
 * and asks a listener for more data as binding nears the end. Subclasses supply counts, view
 * types, holders and binding through the Internal methods, and the final overrides send the
 * position equal to the internal count to the footer and every other position to them. The footer
 * exists only while state is not NONE. setState is the one place that changes state, keeps
 * listMetadata in step and tells RecyclerView of the insert, change or removal. Attaching to a
 * RecyclerView records its orientation and reference, which are used for footer sizing and for
 * scrolling to an error footer.
 */
package com.galrotro.android.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galrotro.android.ui.adapter.recycler.GridAdapter
import com.galrotro.android.ui.adapter.viewholders.ViewHolderPaginationFooter
import com.galrotro.android.ui.model.ListErrorMetadata
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.view.ViewPaginationFooter
import kotlin.math.max

abstract class PaginatedAdapter<ViewHolder : RecyclerView.ViewHolder> : GridAdapter<RecyclerView.ViewHolder>() {

    val listMetadata: ListMetadata = ListMetadata()

    var recyclerView: RecyclerView? = null
    var loadMoreListener: LoadMoreListener? = null
        set(value) {
            field = value
        }

    /**
     * Number of trailing positions whose binding triggers requestMore; with 0 no position can
     * exceed itemCount, so binding never triggers it.
     */
    var loadMoreThreshold: Int = 0

    /**
     * Mirrors listMetadata.state and changes only through setState, so the footer row and
     * RecyclerView notifications stay consistent.
     */
    var state: ListMetadata.State = ListMetadata.State.NONE
        private set

    var isVertical = false

    val paginationFooterListener = object : ViewPaginationFooter.Listener {
        override fun onClickLoadMore() {
            loadMoreListener!!.requestMore()
        }
    }

    final override fun getItemCount(): Int {
        // For example, 20 items in state ERROR give 21 rows, with the footer at position 20.
        return getItemCountInternal() + if (state == ListMetadata.State.NONE) 0 else 1
    }

    abstract fun getItemCountInternal(): Int

    final override fun getItemViewType(position: Int): Int {
        return when (position) {
            // Only reachable while the footer exists, since itemCount stops at the internal count
            // when state is NONE.
            getItemCountInternal() -> VIEW_TYPE_FOOTER
            else -> getItemViewTypeInternal(position)
        }
    }

    abstract fun getItemViewTypeInternal(position: Int): Int

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FOOTER -> {
                ViewHolderPaginationFooter(
                    ViewPaginationFooter(parent.context).apply {
                        listener = paginationFooterListener
                    }
                ).apply {
                    // The footer spans full width in vertical lists and full height in horizontal
                    // ones, using the orientation recorded on attach.
                    itemView.layoutParams = ViewGroup.LayoutParams(
                        if (isVertical) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                        if (isVertical) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
            else -> {
                onCreateViewHolderInternal(parent, viewType)
            }
        }
    }

    abstract fun onCreateViewHolderInternal(parent: ViewGroup, viewType: Int): ViewHolder

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_FOOTER -> {
                (holder as ViewHolderPaginationFooter).bindData(listMetadata)
            }
            else -> {
                onBindViewHolderInternal(holder = holder, position = position)

                // Example: with 20 items, threshold 5 and state NONE, binding positions 16 to 19
                // calls requestMore. It repeats on each such bind until state leaves NONE.
                if (loadMoreListener != null &&
                    position > itemCount - loadMoreThreshold &&
                    state == ListMetadata.State.NONE
                ) {
                    loadMoreListener!!.requestMore()
                }
            }
        }
    }

    abstract fun onBindViewHolderInternal(holder: RecyclerView.ViewHolder, position: Int)

    final override fun getItemId(position: Int): Long {
        val viewType = getItemViewType(position)
        // View types below 3 are turned into negative ids; all others share id 0.
        return if (viewType < 3) -viewType.toLong() else 0
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val layoutManager = recyclerView.layoutManager
        // Layout managers other than these two leave isVertical unchanged.
        when {
            layoutManager is LinearLayoutManager -> {
                isVertical = layoutManager.orientation == LinearLayoutManager.VERTICAL
            }
            layoutManager is StaggeredGridLayoutManager -> {
                isVertical = layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL
            }
        }

        this.recyclerView = recyclerView
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cleared so that setState's scroll step skips a list this adapter no longer belongs to.
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun setState(state: ListMetadata.State, metadata: ListErrorMetadata? = null) {

        // Setting the same state again returns here, so any metadata passed with it is ignored and
        // no notification is sent.
        if (this.state == state) {
            return
        }

        val oldState = this.state
        // Assigned before notifying so getItemCount already reflects whether the footer is
        // present.
        this.state = state

        listMetadata.apply {
            this.state = state
            listErrorMetadata = if (metadata == null) {
                null
            } else {
                // Stores a new ListErrorMetadata built from the five fields, not the caller's
                // object.
                ListErrorMetadata(
                    errorActionOne = metadata.errorActionOne,
                    errorIconResource = metadata.errorIconResource,
                    colorFilterColor = metadata.colorFilterColor,
                    errorMessage = metadata.errorMessage,
                    errorButtonTextOne = metadata.errorButtonTextOne
                )
            }
        }

        when {
            // The footer sits at the internal count: it is removed when moving to NONE, inserted
            // when leaving NONE, and otherwise changed in place between two footer states.
            state == ListMetadata.State.NONE -> {
                notifyItemRemoved(getItemCountInternal())
            }
            oldState == ListMetadata.State.NONE -> {
                notifyItemInserted(getItemCountInternal())
            }
            else -> {
                notifyItemChanged(getItemCountInternal())
            }
        }

        if (state == ListMetadata.State.ERROR) {

            recyclerView?.apply {

                val lastVisibleItemPosition = when {
                    layoutManager is LinearLayoutManager -> {
                        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    }
                    layoutManager is StaggeredGridLayoutManager -> {
                        (layoutManager as StaggeredGridLayoutManager).run {
                            // Takes the largest of each span's last visible position; spans
                            // reporting 17, 19 and 18 give 19.
                            val lastPositions = IntArray(spanCount)
                            findLastVisibleItemPositions(lastPositions)
                            var result = lastPositions[0]
                            lastPositions.iterator().forEach { result = max(result, it) }
                            result
                        }
                    }
                    else -> 0
                }

                // Scroll to the error footer when the end of the list is visible
                if (lastVisibleItemPosition >= getItemCountInternal() - 1) {
                    // With 20 items and position 19 visible, this scrolls to 20, the footer. Other
                    // layout managers report 0, so they scroll only when there is at most one
                    // item.
                    smoothScrollToPosition(getItemCountInternal())
                }
            }
        }
    }

    /**
     * Called from binding near the end of the list and from the footer's load-more click.
     */
    interface LoadMoreListener {
        fun requestMore()
    }

    companion object {
        // Layout resource id of the pagination footer, also used as its view type
        private const val VIEW_TYPE_FOOTER = 2131558769
    }
}
