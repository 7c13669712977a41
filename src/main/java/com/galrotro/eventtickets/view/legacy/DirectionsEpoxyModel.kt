/*
 * Turns a directions widget into an Epoxy item spec, or into null when the widget fails
 * validation. The map view model gets its directions data, id and version from the widget. It gets
 * the Lyft estimate and location from the factory's shared view model. The location,
 * estimate-fetch and button listeners are all built around that same factory.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Directions
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.legacy.widgets.directions.MapWidgetViewModel_

internal class DirectionsEpoxyModel(
    private val receiver: Directions,
    private val widget: Widget,
    private val factory: EventTicketsEpoxyModelFactory,
    private val key: String,
    private val index: Long,
    private val eventId: String,
) : SafeEpoxyModel<ComposeRallyItemSpec.Epoxy> {
    override fun build(): ComposeRallyItemSpec.Epoxy? {
        val factory = factory

        return try {
            // When validate() returns false, require throws IllegalArgumentException and the catch
            // below turns it into null. The widget is cast to Directions three times, so it must
            // be one, and only IllegalArgumentException is turned into null.
            require(receiver.validate()) { "Tried to build invalid model" }
            ComposeRallyItemSpec.Epoxy(
                epoxyModel = MapWidgetViewModel_()
                    .directionsData(widget as Directions)
                    .lyftEstimateData(factory.viewModel.lyftEstimateData)
                    .location(factory.viewModel.location)
                    .locationRequestListener(LocationRequestListener(factory))
                    .lyftEstimateFetchListener(LyftEstimateFetchListener(factory))
                    .id(key)
                    .rank(index)
                    .eventId(eventId)
                    .directionsWidgetId((widget as Directions).id)
                    .version((widget as Directions).version)
                    .onDirectionsButtonClick(DirectionsButtonClickListener(factory, widget)),
                key = key
            )
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
