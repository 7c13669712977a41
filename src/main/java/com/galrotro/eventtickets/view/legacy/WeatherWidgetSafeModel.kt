/*
 * Wraps ready weather props into a Compose list item with the given key, once the weather widget
 * validates. It has no click handling, widget data or rank, and an IllegalArgumentException during
 * build returns null instead.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.ui.SafeModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables

internal class WeatherWidgetSafeModel(
    private val weatherWidget: WidgetsResponse.Widget.Weather,
    private val key: String,
    private val props: WeatherWidgetComposables.WeatherWidgetProps,
) : SafeModel<ComposeRallyItemSpec.Compose> {
    /**
     * The props are used as given; only weatherWidget is checked.
     */
    override fun build(): ComposeRallyItemSpec.Compose? {
        try {
            if (!weatherWidget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }

            return ComposeRallyItemSpec.Compose(
                key = key,
                data = ComposeWidgetItemProps.Weather(props = props),
            )
        } catch (e: IllegalArgumentException) {
            return null
        }
    }
}
