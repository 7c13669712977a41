/*
 * Wraps ready-made weather props into an Epoxy item spec, or returns null when the receiver fails
 * validation. It needs neither a factory nor an event id, and only the key and props reach the
 * view model.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.legacy.widgets.weather.WeatherWidgetView
import com.galrotro.rally.view.legacy.widgets.weather.WeatherWidgetViewModel_

internal class WeatherEpoxyModel(
    private val receiver: Weather,
    private val key: String,
    private val props: WeatherWidgetView.WeatherWidgetProps,
) : SafeEpoxyModel<ComposeRallyItemSpec.Epoxy> {
    override fun build(): ComposeRallyItemSpec.Epoxy? {
        return try {
            require(receiver.validate()) { "Tried to build invalid model" }
            // The key is used twice: idFromSequence(key) derives the Epoxy id, and the same key is
            // also the spec key.
            ComposeRallyItemSpec.Epoxy(
                epoxyModel = WeatherWidgetViewModel_()
                    .idFromSequence(key)
                    .props(props),
                key = key
            )
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
