/*
 * Builds the Epoxy model for a generic list widget on the event tickets screen, showing at most
 * three rows inline. Once the widget validates, GenericListContentEpoxyTransformer turns its items
 * into row models. The first three are wrapped in a GenericListViewModel, and a view-more listener
 * is handed the whole widget.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListContentEpoxyTransformer
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListViewModel_
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.epoxy.SafeEpoxyModel

internal class EventTicketsGenericListModel(val validatedWidget: WidgetsResponse.Widget, val widget: WidgetsResponse.Widget, val factory: EventTicketsEpoxyModelFactory, val widgetContext: GenericContentContext.Widgets, val eventId: String) : SafeEpoxyModel<GenericListView> {
    override fun build(): EpoxyModel<GenericListView>? {
        // An invalid widget or a rejected attribute yields no model
        return try {
            if (!validatedWidget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }
            val items = (widget as WidgetsResponse.Widget.GenericList).items

            val listener = factory.listener
            // The transformer appends row models to this list rather than returning them, so the
            // list has to start empty for the size check below to count only this widget's rows.
            val models = mutableListOf<EpoxyModel<*>>()

            GenericListContentEpoxyTransformer.convert(items, listener, widgetContext, models)
            // Only the first three rows are shown inline
            val itemModels = models.take(3)

            GenericListViewModel_()
                .viewModel(
                    GenericListView.Companion.GenericListViewModel(
                        itemModels,
                        models.size > 3
                    )
                )
                .bannerData((widget as WidgetsResponse.Widget.GenericList).banner.value)
                .viewMoreListener(EventTicketsViewMoreListener(factory, widgetContext, widget))
                .widgetData(WidgetData(widget = widget, eventId = eventId))
                .id(widget.id)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
