package com.galrotro.android.epoxy

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel

/**
 * Item decoration that, for each [DividerEnabledView] in an Epoxy grid, looks up the first following [EpoxyModel]
 * whose span reaches past the view's column and passes it to [DividerEnabledView.showDividers].
 *
 * This can be useful for content inside of Epoxy GridLayouts where you'd like to have content change based on where
 * it is placed in the grid relative to other items in the grid.
 */
open class EpoxyDelegatedItemDecoration : RecyclerView.ItemDecoration() {
  /**
   * Implemented by item views whose dividers depend on the item placed after them in the grid.
   */
  interface DividerEnabledView {
    fun showDividers(nextModel: EpoxyModel<*>?) {}

    /**
     * Views whose dividers also depend on the item before them in the row override this one.
     */
    fun showDividers(prevModel: EpoxyModel<*>?, nextModel: EpoxyModel<*>?) {
      showDividers(nextModel)
    }
  }

  /**
   * Offsets stay as the superclass sets them; this call is only used to hand each view its next
   * model.
   */
  final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)

    val layoutManager = parent.layoutManager as? GridLayoutManager
    // Span indexes need a GridLayoutManager, so other layouts get no divider update.
    if (layoutManager == null) return

    val epoxyControllerAdapter = parent.adapter as? EpoxyControllerAdapter ?: return

    if (view !is DividerEnabledView) return

    val viewAdapterPosition = parent.getChildAdapterPosition(view)
    // A negative position means the view is not bound to an adapter item, so there is nothing to
    // look up.
    if (viewAdapterPosition < 0) return

    val viewColPosition = layoutManager.spanSizeLookup.getSpanIndex(viewAdapterPosition, layoutManager.spanCount)
    // The first item of a row has no previous model
    val previousIndex = when (viewColPosition) {
      0 -> null
      else -> viewAdapterPosition - 1
    }

    // Index of the first following item whose span reaches past this view's column, or null if there is none
    fun nextModelIndex(): Int? {
      val count = layoutManager.spanCount
      val spanSizeLookup = layoutManager.spanSizeLookup

      val viewColPosition = spanSizeLookup.getSpanIndex(viewAdapterPosition, count)
      for (nextPosition in viewAdapterPosition + 1 until epoxyControllerAdapter.itemCount) {
        val nextPositionCol = spanSizeLookup.getSpanIndex(nextPosition, count)
        // With 2 spans and this view at column 1, an item at column 0 with span 1 ends at 1, which
        // is not past 1, so it is skipped; a span-2 item qualifies.
        if (nextPositionCol + spanSizeLookup.getSpanSize(nextPosition) > viewColPosition) {
          return nextPosition
        }
      }
      // No later item covers this column, for example in the last row.
      return null
    }

    val nextIndex = nextModelIndex()

    val previousModel = previousIndex?.let { epoxyControllerAdapter.getModelAtPosition(it) }
    val nextModel = nextIndex?.let { epoxyControllerAdapter.getModelAtPosition(it) }

    view.showDividers(previousModel, nextModel)
  }
}
