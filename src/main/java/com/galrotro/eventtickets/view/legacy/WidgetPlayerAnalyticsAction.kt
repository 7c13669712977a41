/*
 * Turns a player control event from a widget into a click analytics event by mapping the player
 * state to its activity type and tracking it with the widget id. Nothing is tracked when the
 * factory has no listener.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.view.EventTicketsFragmentListener
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.rally.view.legacy.widgets.spotify.compose.PlayerAnalyticsState

class WidgetPlayerAnalyticsAction(
    private val factory: EventTicketsItemSpecFactory,
    private val widget: WidgetsResponse.Widget
) : Function1<PlayerAnalyticsState, Unit> {
    override fun invoke(state: PlayerAnalyticsState) {
        (factory.listener as EventTicketsFragmentListener?)?.let { listener ->
            val actionType = when (state) {
                PlayerAnalyticsState.PLAY -> TsmEnumUserTicketsActionActivityType.PLAY
                PlayerAnalyticsState.PAUSE -> TsmEnumUserTicketsActionActivityType.PAUSE
                PlayerAnalyticsState.NEXT -> TsmEnumUserTicketsActionActivityType.NEXT
                PlayerAnalyticsState.PREV -> TsmEnumUserTicketsActionActivityType.PREVIOUS
            }

            // Only widget_id is set, while the Directions and Spotify click events also fill in
            // the event, version and configuration fields.
            val event = TsmUserTicketsActionClick(
                actionType,
                TsmEnumUserTicketsActionItemType.WIDGET
            ).apply { widget_id = widget.id }

            listener.fragment.analytics.track(event)
        }
    }
}
