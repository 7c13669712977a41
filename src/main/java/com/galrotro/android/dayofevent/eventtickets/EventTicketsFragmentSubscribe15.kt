/*
 * Tracks an action button show for every item of every ActionButtons widget in a widgets content
 * emission, ignoring other widget kinds. Each event carries the item's configuration name, title
 * and mapped UI category, plus the event id or -1 when it is not numeric, and then gets its
 * origin, configuration id, URL and domain slug set afterwards. The input must be a Content
 * holding a WidgetsResponse, or a cast throws; the returned value is the Unit from forEach.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.java.tracker.TsmEnumUserTicketsActionButtonUiOrigin
import com.galrotro.java.tracker.TsmUserTicketsActionButtonShow

internal class EventTicketsFragmentSubscribe15(private val eventTicketsFragment: EventTicketsFragment) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        (p1 as DayOfEventData.Content<*>).let { data ->
            return (data.response as WidgetsResponse).let { widgetsResponse ->
                val eventId = widgetsResponse.eventId
                widgetsResponse.widgets.filterIsInstance<WidgetsResponse.Widget.ActionButtons>()
                    .forEach { widget ->
                        widget.items.forEach { item ->
                            eventTicketsFragment.analytics.track(
                                TsmUserTicketsActionButtonShow(
                                    item.value.configurationName,
                                    eventId.toLongOrNull() ?: -1L,
                                    item.value.title,
                                    eventTicketsFragment.toTsmActionButtonUiCategory(item.value.uiCategory)
                                ).apply {
                                    ui_origin = TsmEnumUserTicketsActionButtonUiOrigin.EVENT_TICKETS
                                    configuration_id = item.value.configurationId.toLong()
                                    target_url = item.value.url
                                    // Read from the relay's current response for each item; null
                                    // when the response, meta or event info is missing.
                                    domain_slug =
                                        EventTicketsFragment.response(eventTicketsFragment.viewModelRelay)?.meta?.eventInfo?.domainSlug
                                }
                            )
                        }
                    }
            }
        }
    }
}
