/*
 * Builds the footer model for one section from footerHelper.sectionResults, which must already
 * hold an entry at the requested index. A hidden footer yields null. Otherwise the section state
 * is converted into a footer view state, the given listener is attached, and the footer is made
 * full-span when shown in a staggered grid.
 */
package com.galrotro.android.dayofevent.mytickets

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galrotro.android.ui.list.ListSectionFooterHelper
import com.galrotro.android.ui.list.ListSectionFooterView
import com.galrotro.android.ui.list.ListSectionFooterViewModel_
import com.galrotro.android.ui.list.ListSectionState
import com.galrotro.android.ui.list.ListSectionUtils

internal class MetadataModelForVerticalList(
  private val transformer: MyTicketsEpoxyTransformer,
) {

  operator fun invoke(
    index: Int,
    listener: ListSectionFooterView.Listener,
  ): ListSectionFooterViewModel_? {
    return with(transformer.footerHelper) {
      val result = sectionResults[index]
      if (result.showFooter) {
        ListSectionFooterViewModel_()
          .state(result.toDisplay(this))
          .listener(listener)
      } else {
        null
      }
    }?.onBind { _, view, _ ->
      // The footer spans every column of a grid
      (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }
  }

  /**
   * None and Complete map to a null state. Loading and LoadMore carry the section id, and LoadMore
   * also uses the helper's button text. Error first asks the delegate for a message, then shows
   * the helper's two error button texts.
   */
  private fun ListSectionUtils.ListSectionResult.toDisplay(
    footerHelper: ListSectionFooterHelper,
  ): ListSectionFooterView.State? {
    return when (state) {
      is ListSectionState.None, is ListSectionState.Complete -> {
        null
      }

      is ListSectionState.Loading -> {
        ListSectionFooterView.State.Loading(id)
      }

      is ListSectionState.LoadMore -> {
        ListSectionFooterView.State.LoadMore(id, footerHelper.loadMoreButtonText)
      }

      is ListSectionState.Error -> {
        footerHelper.delegate.getErrorMessageFor(result = this)
        ListSectionFooterView.State.Error(
          id = id,
          errorMessage = null,
          errorButtonTextOne = footerHelper.errorButtonTextOne,
          errorButtonTextTwo = footerHelper.errorButtonTextTwo,
        )
      }
    }
  }
}
