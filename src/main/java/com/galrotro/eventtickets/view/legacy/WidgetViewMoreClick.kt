/*
 * Handles the view-more tap on a generic list widget. It takes the banner and items from the
 * widget it was built with, records analytics using the widget held in the widget context, and
 * then asks the presenter to open the view-more page. Nothing happens when the factory has no
 * listener.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

internal class WidgetViewMoreClick(
  private val factory: EventTicketsEpoxyModelFactory,
  private val widgetContext: GenericContentContext.Widgets,
  private val widget: WidgetsResponse.Widget,
) : () -> Unit {
  override fun invoke() {
    factory.listener?.run {
      // Throws ClassCastException unless the constructor's widget is a GenericList.
      val widget = widget as WidgetsResponse.Widget.GenericList
      fragment.run {
        val banner = widget.banner.value
        val items = widget.items
        // This shadows the cast widget, so from here on widget means the context's widget, which
        // may be null.
        val widget = widgetContext.widget
        // Analytics are skipped when the context has no widget, but the presenter call below still
        // runs.
        if (widget != null) {
          analytics.track(TsmUserTicketsActionClick(TsmEnumUserTicketsActionActivityType.VIEW_MORE, TsmEnumUserTicketsActionItemType.WIDGET).also {
            // The context holds the event id as text; a value that is not a number gives a null
            // event_id.
            it.event_id = widgetContext.eventId?.toLongOrNull()
            it.widget_id = widget.id
            it.version_id = widget.version
            it.configuration_id = widget.configurationId?.toLong()
            it.configuration_name = widget.configurationName
          })

          eventTicketsAnalytics.trackWidgetTouchOnPlayStore()
        }

        presenter.onGenericListViewMoreClicked(widget, seed.eventId, banner, items, pageViewIdentifier)
      }
    }
  }
}
