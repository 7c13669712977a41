/*
 * Handles a tap on a directions widget. When the factory has a listener, it records a click
 * analytics event built from the widget's fields, then a second touch event, and then opens a map
 * intent for the widget's location.
 */
package com.galrotro.eventtickets.view.legacy

import androidx.core.content.ContextCompat
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.rally.view.legacy.widgets.directions.google.MapWidgetIntentFactory

internal class DirectionsClick(
  private val factory: EventTicketsEpoxyModelFactory,
  private val widget: WidgetsResponse.Widget,
) : () -> Unit {
  override fun invoke() {
    factory.listener?.run {
      // The constructor accepts any widget, but this cast throws ClassCastException unless the
      // widget is a Directions widget.
      val widget = widget as WidgetsResponse.Widget.Directions

      fragment.run {
        analytics.track(TsmUserTicketsActionClick(TsmEnumUserTicketsActionActivityType.DIRECTIONS, TsmEnumUserTicketsActionItemType.WIDGET).also {
          it.event_id = seed.eventId.toLegacyEventIdOrNull()
          it.widget_id = widget.id
          it.version_id = widget.version
          // A null configurationId leaves configuration_id null.
          it.configuration_id = widget.configurationId?.toLong()
          it.configuration_name = widget.configurationName
        })

        eventTicketsAnalytics.trackWidgetTouchOnPlayStore()
        // Both tracking calls run before navigation, so the events are already sent if starting
        // the activity fails.
        ContextCompat.startActivity(requireContext(), MapWidgetIntentFactory.getMapIntent(requireContext(), widget.data.location), null)
      }
    }
  }
}
