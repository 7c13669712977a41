/*
 * Declares the analytics events that the event tickets screen reports, on top of those inherited
 * from GenericContentAnalytics. Each method records one user action, such as opening a ticket,
 * tapping a widget or toggling the tracking heart.
 */
package com.galrotro.android.dayofevent.eventtickets.analytics

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

interface EventTicketsAnalytics : GenericContentAnalytics {
    fun onClickGenericListViewMore(widgets: GenericContentContext.Widgets)

    /**
     * Every argument is nullable, so implementations must handle a missing event id, ticket or
     * group.
     */
    fun onOpenTicket(eventId: String?, ticket: EventTicket?, ticketGroup: EventTicketGroup?)

    fun onClickGenericContent(context: GenericContentContext, action: GenericContent.Item.ItemAction.Action?)

    fun onClickTrackingHeart(context: GenericContentContext, checked: Boolean)

    fun onClickWidget(widgets: GenericContentContext.Widgets, widgetType: WidgetClickType)

    fun trackWidgetClick(widgetData: WidgetData)
}
