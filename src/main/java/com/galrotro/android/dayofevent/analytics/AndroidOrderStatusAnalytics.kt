/*
 * Reports order status activity through the injected Analytics: notes shown, detail item clicks
 * and the order details view. Event ids arrive as strings and are parsed with toLongOrNull, so
 * missing or unparsable ids become null in the event. A detail click takes its activity type from
 * the item's action and its item type from whether a ticket group id is present.
 */
package com.galrotro.android.dayofevent.analytics

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.java.tracker.TsmUserTicketsOrderDetailsShow
import com.galrotro.java.tracker.TsmUserTicketsTicketGroupNotesShow

class AndroidOrderStatusAnalytics(
    private val analytics: Analytics
) : OrderStatusAnalytics {
    /**
     * A missing or non-numeric eventId becomes a null event id, and ticket_type is set on the
     * event after construction.
     */
    override fun onAdditionalNotesShown(eventId: String?, ticketGroupId: String?, ticket_type: String?) {
        analytics.track(TsmUserTicketsTicketGroupNotesShow(
            ticketGroupId, eventId?.toLongOrNull()
        ).also {
            it.ticket_type = ticket_type
        })
    }

    override fun onClickDetailItem(action: Action?, eventId: String?, ticket_group_id: String?, order_id: String?) {
        // This is exhaustive over Action including null. CyneTor, EnableNotifications and a
        // missing action all yield no activity type, and the check below then drops the click
        // entirely.
        val type = when (action) {
            is Action.WebView -> TsmEnumUserTicketsActionActivityType.WEBVIEW
            is Action.Copy -> TsmEnumUserTicketsActionActivityType.COPY
            is Action.Faq -> TsmEnumUserTicketsActionActivityType.FAQ
            is Action.Route -> TsmEnumUserTicketsActionActivityType.ROUTE
            is Action.Link -> TsmEnumUserTicketsActionActivityType.LINK
            is Action.Track -> TsmEnumUserTicketsActionActivityType.TRACK
            is Action.Share -> TsmEnumUserTicketsActionActivityType.SHARE
            is Action.CyneTor,
            is Action.EnableNotifications,
            null -> null
        }

        // A null or empty ticket_group_id marks the click as ORDER_STATUS. For example, "" gives
        // ORDER_STATUS and "42" gives TICKET_GROUP.
        val item_type = when {
            ticket_group_id.isNullOrEmpty() -> TsmEnumUserTicketsActionItemType.ORDER_STATUS
            else -> TsmEnumUserTicketsActionItemType.TICKET_GROUP
        }

        if (type != null) {
            analytics.track(TsmUserTicketsActionClick(
                type, item_type
            ).also {
                it.ticket_group_id = ticket_group_id
                it.order_id = order_id
                it.event_id = eventId?.toLongOrNull()
            })
        }
    }

    override fun onOrderDetailsShow(eventId: String?, orderId: String?, status: OrderStatus.Status?) {
        // A null status is sent as empty text. The same parsed event id is also copied into
        // parent_event_id, so both fields are null together when eventId does not parse.
        analytics.track(TsmUserTicketsOrderDetailsShow(
            eventId?.toLongOrNull(), orderId, status?.text ?: ""
        ).also {
            it.parent_event_id = eventId?.toLongOrNull()
        })
    }
}
