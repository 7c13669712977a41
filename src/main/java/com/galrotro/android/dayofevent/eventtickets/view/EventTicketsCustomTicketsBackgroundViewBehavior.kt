/*
 * Moves and reshapes a background ticket view in a CoordinatorLayout so it follows a RecyclerView
 * held inside a RateLimitedSwipeRefreshLayout. When the coordinator checks that sibling as a
 * dependency, the behavior hooks the grid layout manager's scroll and slant callbacks to the child
 * and attaches a scroll listener. Scroll offsets become the child's scrollY, and slant values
 * redraw it. The latest offset is kept in totalY and carried through saved instance state.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.ui.utilities.RecyclerViewStartStopScrollListener
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout
import java.lang.ref.WeakReference

class EventTicketsCustomTicketsBackgroundViewBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoordinatorLayout.Behavior<EventTicketsBackgroundCustomTicketsView>() {

    /**
     * These are weak references, so the behavior holds no strong reference to the views. The child
     * reference is set on each layout, so callbacks that arrive before the first layout find
     * nothing and do nothing.
     */
    private var childRef: WeakReference<EventTicketsBackgroundCustomTicketsView>? = null
    private var dependencyRef: WeakReference<RecyclerView?>? = null
    /**
     * This is the last vertical offset pushed to the child. It is saved and restored so the
     * background keeps its position.
     */
    private var totalY = 0

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView,
        dependency: View
    ): Boolean {
        // Only a RateLimitedSwipeRefreshLayout counts as a dependency. Every other sibling returns
        // false and triggers no wiring.
        val isRefreshScrollingView = dependency is RateLimitedSwipeRefreshLayout

        if (isRefreshScrollingView) {
            // This takes the first direct RecyclerView child. If there is none, the null skips the
            // callback and listener wiring, but the layout still counts as a dependency.
            val recyclerScrollingView = (dependency as RateLimitedSwipeRefreshLayout).children
                .firstOrNull { it is RecyclerView }?.let { it as RecyclerView }
            (recyclerScrollingView?.layoutManager as? GridLayoutManagerExactVerticalOffset)?.apply {
                // Each offset the layout manager reports goes through setTotalY, so it is both
                // stored and applied to the child.
                scrollUpdateListener = ::setTotalY
                // The same value is written to both slant corners before invalidate redraws the
                // child.
                slantUpdateListener = { value ->
                    childRef?.get()?.apply {
                        slantTopLeftY = value
                        slantBottomRightY = value
                        invalidate()
                    }
                }
            }

            dependencyRef = WeakReference(recyclerScrollingView)

            // This method can run repeatedly for the same dependency. Removing the listener before
            // adding it keeps exactly one registration.
            recyclerScrollingView?.removeOnScrollListener(recyclerScrollListener)
            recyclerScrollingView?.addOnScrollListener(recyclerScrollListener)
        }

        return isRefreshScrollingView
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView,
        layoutDirection: Int
    ): Boolean {
        // The parent lays the child out normally, and returning true tells the coordinator the
        // behavior handled the layout.
        parent.onLayoutChild(child, layoutDirection)
        childRef = WeakReference(child)
        return true
    }

    override fun onRestoreInstanceState(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView,
        state: Parcelable
    ) {
        // The cast is unconditional, so the state must be the SavedState built in
        // onSaveInstanceState.
        state as SavedState
        super.onRestoreInstanceState(parent, child, state.superState)
        // If no child has been laid out yet, only the field is set.
        setTotalY(state.totalY)
    }

    override fun onSaveInstanceState(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView
    ): Parcelable? {
        // The superclass state is wrapped together with totalY.
        return SavedState(
            super.onSaveInstanceState(parent, child)!!,
            totalY
        )
    }

    private fun setTotalY(value: Int) {
        totalY = value
        childRef?.get()?.scrollY = value
    }

    /**
     * Each scroll calls updateScrollAndSlant on the layout manager, whose callbacks were wired in
     * layoutDependsOn.
     */
    private val recyclerScrollListener = object : RecyclerViewStartStopScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (recyclerView.layoutManager as GridLayoutManagerExactVerticalOffset).updateScrollAndSlant()
        }

        // Scroll start passes 100 to the image view's registerUpdater, and scroll stop passes 10.
        override fun onScrollingStarted() {
            childRef?.get()?.binding?.customTicketsImageView?.registerUpdater(100L)
        }

        override fun onScrollingStopped() {
            childRef?.get()?.binding?.customTicketsImageView?.registerUpdater(10L)
        }
    }

    companion object {
        class SavedState : AbsSavedState {

            val totalY: Int

            /**
             * totalY is read after the superclass data, matching the order in which writeToParcel
             * writes it.
             */
            constructor(source: Parcel) : super(source) {
                totalY = source.readInt()
            }

            constructor(source: Parcelable, totalY: Int) : super(source) {
                this.totalY = totalY
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                super.writeToParcel(out, flags)
                out.writeInt(totalY)
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<SavedState?> {

                    override fun createFromParcel(source: Parcel) = SavedState(source)

                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                }
            }
        }
    }
}
