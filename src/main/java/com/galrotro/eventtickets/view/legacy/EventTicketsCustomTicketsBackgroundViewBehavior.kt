/*
 * Keeps a background custom-tickets view in step with a RecyclerView found inside a
 * RateLimitedSwipeRefreshLayout sibling in a CoordinatorLayout. layoutDependsOn installs
 * layout-manager listeners: scroll offsets go into totalY, which mirrors them onto the child's
 * scrollY, and slant offsets go onto the child's slant fields. onLayoutChild captures the child,
 * and SavedState carries totalY across save and restore.
 */
package com.galrotro.eventtickets.view.legacy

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

@Suppress("UNUSED_PARAMETER")
class EventTicketsCustomTicketsBackgroundViewBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<EventTicketsBackgroundCustomTicketsView>() {

    /**
     * Views are held weakly so this behavior does not keep them alive.
     */
    private var dependencyRef: WeakReference<RecyclerView?>? = null
    private var childRef: WeakReference<EventTicketsBackgroundCustomTicketsView>? = null

    /**
     * Last offset reported by the list; setting 240 scrolls the captured child to scrollY 240, and
     * before onLayoutChild it only stores the value.
     */
    private var totalY: Int = 0
        set(value) {
            field = value
            childRef?.get()?.scrollY = value
        }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView,
        dependency: View
    ): Boolean {
        // The method returns true for any RateLimitedSwipeRefreshLayout, even one with no
        // RecyclerView child.
        if (dependency !is RateLimitedSwipeRefreshLayout) return false

        // Only the first direct RecyclerView child is used, and both listeners are assigned rather
        // than added, so repeated calls replace the old lambdas.
        val recyclerView: RecyclerView? =
            dependency.children.firstOrNull { view: View -> view is RecyclerView } as RecyclerView?
        (recyclerView?.layoutManager as? GridLayoutManagerExactVerticalOffset)?.also { layoutManager ->
            layoutManager.scrollUpdateListener = { scrollOffset ->
                totalY = scrollOffset
            }
            layoutManager.slantUpdateListener = { slantOffset ->
                childRef?.get()?.also { view ->
                    view.slantTopLeftY = slantOffset
                    view.slantBottomRightY = slantOffset

                    view.invalidate()
                }
            }
        }

        dependencyRef = WeakReference(recyclerView)
        recyclerView?.apply {
            // CoordinatorLayout can call layoutDependsOn many times, so removing before adding
            // keeps a single registration.
            removeOnScrollListener(recyclerScrollListener)
            addOnScrollListener(recyclerScrollListener)
        }

        return true
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView,
        layoutDirection: Int
    ): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        // Slant updates that arrive before the first layout are dropped, because the child is
        // only captured here. The stored scroll offset is applied to the child now.
        childRef = WeakReference(child)
        child.scrollY = totalY
        return true
    }

    private val recyclerScrollListener =
        object : RecyclerViewStartStopScrollListener() {

            // Each scroll tick asks the layout manager to update scroll and slant; the cast throws
            // if the list uses another layout manager.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (recyclerView.layoutManager as GridLayoutManagerExactVerticalOffset).updateScrollAndSlant()
            }

            // Scroll start and stop pass different values to the image view's updater; nothing
            // runs if the child or its binding is gone.
            override fun onScrollingStarted() {
                childRef?.get()?.binding?.run {
                    customTicketsImageView.registerUpdater(100)
                }
            }

            override fun onScrollingStopped() {
                childRef?.get()?.binding?.run {
                    customTicketsImageView.registerUpdater(10)
                }
            }
        }

    override fun onRestoreInstanceState(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView,
        state: Parcelable
    ) {
        // The cast throws unless the state came from onSaveInstanceState.
        val readState = state as SavedState
        super.onRestoreInstanceState(parent, child, readState.superState)
        totalY = readState.totalY
    }

    override fun onSaveInstanceState(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView
    ): Parcelable {
        return SavedState(super.onSaveInstanceState(parent, child)!!, totalY)
    }

    companion object {
        class SavedState : AbsSavedState {

            val totalY: Int

            /**
             * Fields are read in the order writeToParcel writes them: superclass state, then
             * totalY.
             */
            constructor(parcel: Parcel) : super(parcel) {
                totalY = parcel.readInt()
            }

            constructor(parcelable: Parcelable, totalY: Int) : super(parcelable) {
                this.totalY = totalY
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                super.writeToParcel(out, flags)
                out.writeInt(totalY)
            }

            /**
             * Naming the companion CREATOR exposes the static CREATOR field that Parcelable lookup
             * expects.
             */
            companion object CREATOR : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
