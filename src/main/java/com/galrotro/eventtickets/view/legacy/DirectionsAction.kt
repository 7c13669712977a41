/*
 * Handles a tap on a directions widget by first tracking a click analytics event for the widget
 * and then opening a map intent aimed at the widget's location. The listener is read from the
 * factory at the moment of the tap, so nothing happens, not even tracking, when the factory has no
 * listener.
 */
package com.galrotro.eventtickets.view.legacy

import androidx.core.content.ContextCompat
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.view.EventTicketsFragmentListener
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.rally.view.legacy.widgets.directions.google.MapWidgetIntentFactory

class DirectionsAction(
    private val factory: EventTicketsItemSpecFactory,
    private val widget: WidgetsResponse.Widget
) : Function0<Unit> {
    override fun invoke() {
        val currentListener = factory.listener
        if (currentListener != null) {
            // This cast throws ClassCastException for any other widget type, so the constructor
            // must be given a Directions widget.
            val directions = widget as WidgetsResponse.Widget.Directions
            (currentListener as EventTicketsFragmentListener).fragment.let { fragment ->
                fragment.analytics.track(
                    TsmUserTicketsActionClick(
                        TsmEnumUserTicketsActionActivityType.DIRECTIONS,
                        TsmEnumUserTicketsActionItemType.WIDGET
                    ).apply {
                        // Tracking runs before the map intent is built, so the click is recorded
                        // even if building or starting the intent throws.
                        event_id = fragment.seed.eventId.toLegacyEventIdOrNull()
                        widget_id = directions.id
                        version_id = directions.version
                        configuration_id = directions.configurationId?.toLong()
                        configuration_name = directions.configurationName
                    }
                )

                val mapIntent = MapWidgetIntentFactory.getMapIntent(
                    fragment.requireContext(),
                    directions.data.location
                )

                // requireContext throws IllegalStateException if the fragment is no longer
                // attached by the time this runs.
                ContextCompat.startActivity(
                    fragment.requireContext(),
                    mapIntent,
                    null
                )
            }
        }
    }
}
