/*
 * Handles footer button clicks for list sections. It looks up the clicked footer's section state
 * by id in sectionResults, and for LoadMore or Error it asks the presenter's buzzfeedController to
 * load more for that id. sectionResults is lateinit, so it must be assigned before the first click
 * or the access throws.
 */
package com.galrotro.android.ui.list

import android.content.Context
import com.galrotro.android.R
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.RequestType
import com.galrotro.mytickets.legacy.ListSectionDelegate
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenterImpl
import com.galrotro.mytickets.view.MyTicketsItemSpecTransformerListener

class ListSectionFooterHelper(
  context: Context,
  val delegate: ListSectionDelegate,
) : ListSectionFooterListener {

  lateinit var sectionResults: ArrayList<ListSectionUtils.ListSectionResult>
  val loadMoreButtonText = context.getString(R.string.sg_load_more)
  val errorButtonTextOne = context.getString(R.string.sg_retry)

  override fun onClickActionOne(state: ListSectionFooterState) {
    val id = state.id
    // The first result with an equal id wins; no match gives null, which falls to the no-op
    // branch.
    val resultState = sectionResults.firstOrNull { it.id == id }?.state

    when (resultState) {
      is ListSectionState.None -> Unit
      is ListSectionState.Complete -> Unit
      is ListSectionState.Loading -> Unit
      null -> Unit
      is ListSectionState.LoadMore -> {
        // A null id sends no request even in a LoadMore state.
        id?.let {
          val listener: MyTicketsItemSpecTransformerListener = delegate.listener
          // Throws ClassCastException if the delegate's presenter is any other type.
          val presenter = listener.presenter as MyTicketsPresenterImpl
          presenter.buzzfeedController.loadMore(it, false, RequestType.ApplicationDriven())
        }
      }
      is ListSectionState.Error -> {
        id?.let {
          val listener: MyTicketsItemSpecTransformerListener = delegate.listener
          val presenter = listener.presenter as MyTicketsPresenterImpl
          // Same request as the LoadMore branch, except the second argument is true.
          presenter.buzzfeedController.loadMore(it, true, RequestType.ApplicationDriven())
        }
      }
    }
  }
}
