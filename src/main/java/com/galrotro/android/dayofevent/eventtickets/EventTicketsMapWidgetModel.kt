/*
 * Assembles the map and directions widget model from several sources. These are the Directions
 * widget's own data, the factory's colors, listener and shared view model (network state and
 * location), the map state in mapData, the travel time for each mode, and the ride estimates in
 * lyftData. Validation of validatedWidget gates the build, and the finished model is keyed by the
 * widget id.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetViewModel_
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.epoxy.SafeEpoxyModel

internal class EventTicketsMapWidgetModel(val validatedWidget: WidgetsResponse.Widget, val widget: WidgetsResponse.Widget, val factory: EventTicketsEpoxyModelFactory, val mapData: EventTicketsViewModel.MapData, val transitTimes: TransitTimes, val lyftData: EventTicketsViewModel.MapData.LyftData, val eventId: String, val widgetContext: GenericContentContext.Widgets) : SafeEpoxyModel<MapWidgetView> {
    override fun build(): EpoxyModel<MapWidgetView>? {
        // An invalid widget or a rejected attribute yields no model
        return try {
            if (!validatedWidget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }
            val data = (widget as WidgetsResponse.Widget.Directions).data
            // Epoxy generated setters change the model in place and return it, so the chained
            // result below can be dropped and builder still carries every value when id is set at
            // the end.
            val builder = MapWidgetViewModel_().data(data)
            val colors = factory.colors
            val viewModel = factory.viewModel
            builder.colors(colors)
                .mapClickListener(factory.listener)
                .settling(mapData.settling)
                .hasNetwork(viewModel.hasNetwork)
                .hasPermission(mapData.hasPermissions)
                .carTransitTime(transitTimes.car.orNull())
                .transitTransitTime(transitTimes.publicTrans.orNull())
                .walkingTransitTime(transitTimes.walking.orNull())
                .currentSelection(mapData.currentSelection)
                .lyftWidget(data.lyft)
                .loadedLyftData(lyftData.loaded)
                .lyftCostEstimate(lyftData.costEstimate)
                .lyftEta(lyftData.eta)
                .widgetData(WidgetData(widget = widget, eventId = eventId))
                .lyftClickListener(EventTicketsLyftClickListener(this.factory, widgetContext))
                .location(viewModel.location)
            builder.id(widget.id)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
