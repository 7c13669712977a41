/*
 * Click handler for a generic list's "more" control. When invoked, it sends the widget context,
 * the banner value and the list items to the factory's listener.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext

internal class GenericListMoreClick(
    private val factory: EventTicketsEpoxyModelFactory,
    private val widgetContext: GenericContentContext.Widgets,
    private val widget: WidgetsResponse.Widget,
) : () -> Unit {
    override fun invoke() {
        // This must only be built for GenericList widgets. Any other widget type makes this cast
        // throw ClassCastException when the handler is invoked.
        val list = widget as WidgetsResponse.Widget.GenericList
        factory.listener.onGenericListViewMoreClick(
            widgetContext,
            list.banner.value,
            list.items,
        )
    }
}
