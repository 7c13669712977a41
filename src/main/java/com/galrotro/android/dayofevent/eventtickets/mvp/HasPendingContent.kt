package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl

/**
 * A model with pending cancels passes even when it has no header, ticket data or widget data.
 */
private class HasPendingContent(val presenter: EventTicketsPresenterImpl) : Function1<EventTicketsViewModel, Boolean> {
    override fun invoke(model: EventTicketsViewModel): Boolean {
        // Passes the model on unless it carries no content and no pending cancels
        return !(model.header == null && model.eventTicketsData == null && model.widgetData == null &&
            model.transferSellModel.pendingCancels.isEmpty())
    }

}
