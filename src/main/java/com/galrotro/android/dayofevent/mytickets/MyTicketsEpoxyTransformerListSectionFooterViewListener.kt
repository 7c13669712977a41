/*
 * Routes footer view button taps to the shared listener: the first action calls loadMoreManually
 * with the state's id when that id is not null, and the second action does nothing.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.ui.list.ListSectionFooterView

internal class ListSectionFooterViewListener(
  private val transformer: MyTicketsEpoxyTransformer,
) : ListSectionFooterView.Listener {

  override fun onClickActionOne(state: ListSectionFooterView.State) {
    state.id?.let { transformer.listener.loadMoreManually(it) }
  }

  override fun onClickActionTwo(state: ListSectionFooterView.State) {
    // nop
  }
}
