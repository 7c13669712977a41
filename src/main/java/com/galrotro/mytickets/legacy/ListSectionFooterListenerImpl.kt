package com.galrotro.mytickets.legacy

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.RequestType
import com.galrotro.android.ui.list.ListSectionFooterListener
import com.galrotro.android.ui.list.ListSectionFooterState
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenterImpl

class ListSectionFooterListenerImpl(
    private val transformer: MyTicketsItemSpecTransformer,
) : ListSectionFooterListener {

    /**
     * A footer state without an id does nothing. Otherwise the tap loads more for that screen id
     * as a new, application-driven request.
     */
    override fun onClickActionOne(state: ListSectionFooterState) {
        val id = state.id
        if (id != null) {
            val requestType = RequestType.ApplicationDriven()
            val presenter = transformer.listener.presenter as MyTicketsPresenterImpl
            // The section id is the key of the list to page; true starts a new request.
            presenter.buzzfeedController.loadMore(id, true, requestType)
        }
    }
}
