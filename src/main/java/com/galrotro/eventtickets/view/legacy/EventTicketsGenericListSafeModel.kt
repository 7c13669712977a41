package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.ui.SafeModel
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.genericlist.GenericListContentApiToPropsMapper
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListProps
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EventTicketsGenericListSafeModel(
    private val genericList: WidgetsResponse.Widget.GenericList,
    private val key: String,
    private val widget: WidgetsResponse.Widget,
    private val isTrackingEventProvider: suspend (Long) -> Boolean,
    private val eventId: String,
    private val index: Long,
    private val factory: EventTicketsItemSpecFactory,
    private val widgets: GenericContentContext.Widgets,
) : SafeModel<ComposeRallyItemSpec.Compose> {

    /**
     * Builds the list row, or returns null when the generic list fails validation.
     */
    override fun build(): ComposeRallyItemSpec.Compose? {
        return try {
            // A failed check throws IllegalArgumentException, which the catch below turns into a
            // null result.
            require(genericList.validate()) { "Tried to build invalid model" }

            ComposeRallyItemSpec.Compose(
                key = key,
                composeWidgetItemSpec = ComposeWidgetItemProps.GenericList(
                    props = GenericListContentApiToPropsMapper.map(
                        genericList = widget as WidgetsResponse.Widget.GenericList,
                        isTrackingProvider = isTrackingEventProvider,
                        viewMoreBehavior = GenericListProps.ViewMoreBehavior.AllowViewMore {
                            // The listener is read when "view more" is tapped, not at build time,
                            // so a null listener at that moment makes the tap do nothing. The
                            // banner value becomes the title, and the full item list is passed
                            // along.
                            factory.listener?.let {
                                val generic = widget as WidgetsResponse.Widget.GenericList
                                it.onViewMoreClick(
                                    widgetContext = widgets,
                                    title = generic.banner.value,
                                    items = generic.items,
                                )
                            }
                        }
                    ),
                    onClick = { listItem ->
                        factory.listener?.let {
                            it.onClick(
                                widgetSource = widgets,
                                item = listItem,
                            )
                        }
                    },
                    onTrackingEvent = { eventId ->
                        CoroutineScope(IoDispatcher()).launch {
                            // The provider is a suspend function, so the lookup runs in a
                            // coroutine on the IO dispatcher. It is queried only when a listener
                            // is present.
                            factory.listener?.let {
                                val isTracking = isTrackingEventProvider(eventId)
                                it.onTrackingEventClicked(
                                    isTracking = isTracking,
                                    eventId = eventId,
                                    widgets = widgets,
                                )
                            }
                        }
                    },
                    widgetData = WidgetData(
                        widget,
                        eventId,
                    ),
                    rallyIndex = index,
                ),
            )
        } catch (e: IllegalArgumentException) {
            // A failed validation yields null instead of an item.
            null
        }

    }

}
