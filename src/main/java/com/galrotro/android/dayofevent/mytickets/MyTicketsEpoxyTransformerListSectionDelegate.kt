/*
 * Handles footer helper actions by forwarding the section id to the shared listener. The load-more
 * action calls loadMore and the first error action calls loadMoreManually. A null id sends
 * nothing, and the error message and the second error action do nothing.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.ui.list.ListSectionFooterHelper
import com.galrotro.android.ui.list.ListSectionUtils

internal class ListSectionDelegate(
  private val transformer: MyTicketsEpoxyTransformer,
) : ListSectionFooterHelper.Delegate {

  override fun getErrorMessageFor(result: ListSectionUtils.ListSectionResult) {
    // nop
  }

  override fun runErrorActionOne(result: ListSectionUtils.ListSectionResult) {
    result.id?.let { transformer.listener.loadMoreManually(it) }
  }

  override fun runErrorActionTwo(result: ListSectionUtils.ListSectionResult) {
    // nop
  }

  override fun runLoadMoreAction(result: ListSectionUtils.ListSectionResult) {
    result.id?.let { transformer.listener.loadMore(it) }
  }
}
