package com.galrotro.android.ui.utilities

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.ui.recyclerview.TopSmoothScroller
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [attachLoadMoreListener] will add a scroll listener to a recyclerview to call [onLoadMore] when it has been scrolled to 3 items before
 * the end.
 *
 * If [adapter] has not yet been attached then it _will_ crash your app
 */
fun RecyclerView.attachLoadMoreListener(onLoadMore: () -> Unit) {
    // getLoadMoreListeners throws when there is no adapter, so this safe call never skips
    // registration. Nothing here removes the listeners again.
    val (onScrollListener, dataObserver) = getLoadMoreListeners(onLoadMore)
    addOnScrollListener(onScrollListener)
    adapter?.registerAdapterDataObserver(dataObserver)
}

/**
 * Returns the position of the first visible item of which at least half is shown inside the
 * RecyclerView, searching from the last visible item when [searchFromEnd] is true, or -1 if
 * there is none.
 */
fun RecyclerView.findVisibleItemWithPercentage(searchFromEnd: Boolean): Int {
    // Throws unless a LinearLayoutManager is set.
    val manager = layoutManager!! as LinearLayoutManager
    val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
    val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
    val positions: IntProgression = if (searchFromEnd) {
        lastVisibleItemPosition downTo firstVisibleItemPosition
    } else {
        firstVisibleItemPosition..lastVisibleItemPosition
    }

    val recyclerRect = Rect()
    getGlobalVisibleRect(recyclerRect)
    val itemRect = Rect()

    for (position in positions) {
        val itemView = manager.findViewByPosition(position) ?: continue
        itemView.getGlobalVisibleRect(itemRect)
        val itemArea = itemView.width * itemView.height

        // Size of the overlap between the RecyclerView and the item on screen
        val overlapWidth = minOf(maxOf(recyclerRect.left, recyclerRect.right), maxOf(itemRect.left, itemRect.right)) -
            maxOf(minOf(recyclerRect.left, recyclerRect.right), minOf(itemRect.left, itemRect.right))
        val overlapHeight = minOf(maxOf(recyclerRect.top, recyclerRect.bottom), maxOf(itemRect.top, itemRect.bottom)) -
            maxOf(minOf(recyclerRect.bottom, recyclerRect.top), minOf(itemRect.top, itemRect.bottom))
        val overlapArea = if (overlapWidth >= 0 && overlapHeight >= 0) overlapWidth * overlapHeight else 0

        // An item of 100x200 pixels showing 100x120 gives 0.6, so its position is returned.
        if (overlapArea.toDouble() / itemArea >= 0.5) {
            return position
        }
    }

    return -1
}

/**
 * Returns listeners that are not yet attached. The caller registers both and must remove them
 * again.
 */
fun RecyclerView.getLoadMoreListeners(onLoadMore: () -> Unit): Pair<RecyclerView.OnScrollListener, RecyclerView.AdapterDataObserver> {
    if (adapter == null) {
        throw IllegalStateException("RecyclerView must already have an adapter")
    }

    val onDataChanged: () -> Unit

    when (layoutManager) {
        is LinearLayoutManager -> onDataChanged = {
            val lastVisibleItem = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            val itemCount = (adapter?.itemCount ?: 0) - 3
            if (lastVisibleItem > itemCount) {
                onLoadMore()
            }
        }

        is StaggeredGridLayoutManager -> onDataChanged = {
            val lastVisibleItemPositions = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
            (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(lastVisibleItemPositions)
            val lastVisibleItem = lastVisibleItemPositions.maxOrNull() ?: -1
            val itemCount = (adapter?.itemCount ?: 0) - 3
            if (lastVisibleItem > itemCount) {
                onLoadMore()
            }
        }

        else -> {
            // An unsupported layout manager is reported without throwing, and both listeners then
            // do nothing.
            CrashReporter.crashReporter.failsafe(IllegalArgumentException("attachLoadMoreListener does not support $layoutManager"))
            onDataChanged = {}
        }
    }

    val dataObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                onDataChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                onDataChanged()
            }

            override fun onChanged() {
                onDataChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                onDataChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                onDataChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                onDataChanged()
            }
        }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onDataChanged()
        }
    }

    return Pair(scrollListener, dataObserver)
}

fun RecyclerView.getScrollToTopOnNewItemsListeners(
    @Suppress("SameParameterValue") positionThreshold: Int,
    onlyIfNotYetScrolled: Boolean
): Pair<RecyclerView.OnScrollListener, RecyclerView.AdapterDataObserver> {
    // Shared by the observer and the scroll listener. Once set it never resets, so with
    // onlyIfNotYetScrolled no smooth scroll follows the first user scroll.
    val hasScrolled = AtomicBoolean(false)

    if (adapter == null) {
        throw IllegalStateException("RecyclerView must already have an adapter")
    }

    if (layoutManager !is LinearLayoutManager) {
        throw IllegalStateException("RecyclerView must use a LinearLayoutManger")
    }

    val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onItemRangeChanged(positionStart, itemCount)
            handleChange(positionStart)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            handleChange(positionStart)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            handleChange(positionStart)
        }

        fun handleChange(positionStart: Int) {
            // Only inserts or changes starting at position 0 can trigger a scroll.
            if (positionStart == 0) {
                val recyclerView = this@getScrollToTopOnNewItemsListeners
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                // positionStart is 0 here, so this needs a completely visible item (position at
                // least 0) within the threshold.
                if (positionStart <= firstVisibleItemPosition &&
                    firstVisibleItemPosition <= positionThreshold
                ) {

                    if (onlyIfNotYetScrolled && hasScrolled.get()) {
                        return
                    }

                    recyclerView.layoutManager?.startSmoothScroll(
                        TopSmoothScroller(recyclerView.context)
                    )
                }
            }
        }
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Horizontal-only and zero-offset scroll events do not count as scrolling.
            if (dy != 0) {
                hasScrolled.set(true)
                // Removes itself after the flag is set, because later events cannot change it.
                removeOnScrollListener(this)
            }
        }
    }

    return Pair(scrollListener, dataObserver)
}

/**
 * <p>
 * Returns the number of items currently visible on screen.
 *
 * NOTE: The values returned by this method are dependant on a laid-out RecyclerView. It won't
 * give you any useful values if called before the first layout pass.
 * </p>
 */
fun LinearLayoutManager.getVisibleItems() = maxOf(
    0,
    findLastVisibleItemPosition() - findFirstVisibleItemPosition()
) + 1L


/**
 * Smoothly scrolls the recyclerview to the top when items are inserted or changed at position 0
 * and the first completely visible item is at most [positionThreshold].
 */
fun RecyclerView.scrollToTopOnNewItems(
    lifecycleOwner: LifecycleOwner,
    positionThreshold: Int = Int.MAX_VALUE,
    onlyIfNotYetScrolled: Boolean = true
) {
    // Throws at call time if the adapter or LinearLayoutManager is missing.
    val (scrollListener, dataObserver) = getScrollToTopOnNewItemsListeners(
        positionThreshold = positionThreshold,
        onlyIfNotYetScrolled = onlyIfNotYetScrolled
    )

    // Listeners are registered only in onResume and removed in onPause, so nothing fires while
    // paused.
    lifecycleOwner.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                removeOnScrollListener(scrollListener)
                adapter?.unregisterAdapterDataObserver(dataObserver)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                addOnScrollListener(scrollListener)
                adapter?.registerAdapterDataObserver(dataObserver)
            }
        }
    )
}

/**
 * Returns the position of [viewToFind] relative to the first visible item, or -1 if it is not
 * among the visible items.
 *
 * For example if the first visible item number is 10 and the last visible item is 20
 * and [viewToFind] is at position 12, this method will return 2.
 *
 */
fun LinearLayoutManager.visiblePositionOfView(viewToFind: View): Long {
    val firstVisibleIndex = findFirstVisibleItemPosition()
    val lastVisibleIndex = findLastVisibleItemPosition()
    // For a first visible position of 10 and a view at 12, this gives 12 - 10 = 2.
    val numberOffset = Math.abs(firstVisibleIndex)

    if (firstVisibleIndex > lastVisibleIndex) {
        // not visible yet
        return -1
    }

    for (i in firstVisibleIndex..lastVisibleIndex) {
        if (findViewByPosition(i) == viewToFind) {
            return maxOf(0, (i - numberOffset)).toLong()
        }
    }

    return -1
}
