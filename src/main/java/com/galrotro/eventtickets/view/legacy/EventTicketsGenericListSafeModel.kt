/*
 * Builds the Compose list item for a generic-list widget on the event tickets screen, or returns
 * null when the widget fails validation. The widget is mapped to list props by
 * GenericListContentApiToPropsMapper, and build attaches three callbacks: view more, row click and
 * the track heart. Those callbacks run later, on user taps, and reach the fragment, analytics and
 * navigator through factory.listener as it is at that moment. The index passed in becomes the
 * item's rank, and WidgetData pairs the widget with the event id.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.ui.SafeModel
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.genericlist.GenericListContentApiToPropsMapper
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListProps
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.RowItem
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import kotlinx.coroutines.launch

/**
 * Holds what one list item needs: genericList is the copy that gets validated, while widget is the
 * copy that is mapped and opened, cast to GenericList where used; actionHandler receives each row
 * action together with widgets as its context.
 */
internal class EventTicketsGenericListSafeModel(
    private val genericList: WidgetsResponse.Widget.GenericList,
    private val key: String,
    private val widget: WidgetsResponse.Widget,
    private val isTrackingEventProvider: suspend (Long) -> Boolean,
    private val eventId: String,
    private val index: Long,
    private val factory: EventTicketsItemSpecFactory,
    private val actionHandler: (GenericContentContext, GenericContent.Item.ItemAction.Action) -> Unit,
    private val widgets: GenericContentContext.Widgets,
) : SafeModel<ComposeRallyItemSpec.Compose> {

    /**
     * Validation runs first, so an invalid list yields no item at all rather than one with missing
     * props.
     */
    override fun build(): ComposeRallyItemSpec.Compose? {
        return try {
            // A false result makes require throw IllegalArgumentException, which the catch below
            // turns into null.
            require(genericList.validate()) { "Tried to build invalid model" }

            ComposeRallyItemSpec.Compose(
                key = key,
                data = ComposeWidgetItemProps.GenericList(
                    props = GenericListContentApiToPropsMapper.map(
                        list = widget as WidgetsResponse.Widget.GenericList,
                        trackingCallback = isTrackingEventProvider,
                        viewMoreBehavior = GenericListProps.ViewMoreBehavior.AllowViewMore {
                            // The listener is read when "view more" is tapped, not at build time,
                            // so a null listener at that moment makes the tap do nothing. The
                            // click is tracked, then the whole list opens in its own sheet.
                            factory.listener?.let {
                                val fragment = it.fragment
                                val generic = widget as WidgetsResponse.Widget.GenericList
                                // eventId is held as a string, so toLongOrNull leaves event_id
                                // null when it is not numeric; the widget id, version and
                                // configuration fields come from the same widget that is opened
                                // next.
                                fragment.analytics.track(
                                    TsmUserTicketsActionClick(
                                        TsmEnumUserTicketsActionActivityType.VIEW_MORE,
                                        TsmEnumUserTicketsActionItemType.WIDGET,
                                    ).also { click ->
                                        click.event_id = eventId.toLongOrNull()
                                        click.widget_id = generic.id
                                        click.version_id = generic.version
                                        // A missing configuration id stays null rather than being
                                        // converted.
                                        click.configuration_id = generic.configurationId?.toLong()
                                        click.configuration_name = generic.configurationName
                                    }
                                )
                                (fragment.presenter as EventTicketsPresenterImpl).dayOfEventNavigator.navigate(
                                    DayOfEventScreen.Fragment.EventTickets.GenericList(
                                        widget = generic,
                                        eventId = eventId,
                                        bannerData = generic.banner.value,
                                        list = generic.items,
                                        pageViewId = fragment.pageViewIdentifier,
                                    )
                                )
                            }
                        },
                    ),
                    // A row without an action does nothing.
                    onItemClick = { listItem ->
                        (listItem as RowItem).action?.let { actionHandler(widgets, it) }
                    },
                    // The heart of an event row tracks the event, or untracks it when it is
                    // tracked already. Ignored while the factory has no listener.
                    onTrackClick = { listItem ->
                        val tracking = (listItem as RowItem).tracking as? RowItem.Tracking.WithTracking
                        val fragment = factory.listener?.fragment
                        if (tracking != null && fragment != null) {
                            // The work runs in the view lifecycle scope, so it is cancelled if the
                            // fragment's view is destroyed before it finishes.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                // Tracking state is asked for when the heart is tapped, inside the
                                // coroutine, so each tap flips whatever state holds then; for
                                // example, an event already tracked gets untracked.
                                if (tracking.isTrackingProvider()) {
                                    fragment.dayOfEventTracking.untrack(id = tracking.eventId, type = EntityType.EVENT)
                                } else {
                                    fragment.dayOfEventTracking.track(id = tracking.eventId, type = EntityType.EVENT)
                                }
                            }
                        }
                    },
                    widgetData = WidgetData(
                        widget,
                        eventId,
                    ),
                    rank = index,
                ),
            )
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught here, which covers the failed require above.
            null
        }

    }

}
