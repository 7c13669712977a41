/*
 * Reports a track tap on a widget. It launches a coroutine that asks the suspend provider whether
 * the event is tracked, then passes the event id, that answer and the widget context to the
 * factory's listener.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TrackWidgetClick(
  private val factory: EventTicketsEpoxyModelFactory,
  private val widgetContext: GenericContentContext.Widgets,
  private val isTrackingEventProvider: suspend (Long) -> Boolean,
) : (Long?) -> Unit {
  override fun invoke(eventId: Long?) {
    // Resolves the tracking state on the IO dispatcher before reporting the click.
    CoroutineScope(IoDispatcher()).launch {
      // invoke returns before this runs. eventId must be non-null, or the !! throws inside the
      // coroutine rather than to the caller.
      factory.listener?.apply { onTrackClick(widgetContext, eventId!!, isTrackingEventProvider(eventId!!)) }
    }
  }
}
