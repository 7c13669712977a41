/*
 * Turns a weather widget into an Epoxy model, or returns null when validatedWidget fails
 * validation. It is the only model here that needs no factory: it takes no listener or shared
 * state, just the widget and the event id.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetView
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetViewModel_
import com.galrotro.android.epoxy.SafeEpoxyModel

class EventTicketsWeatherWidgetModel(val validatedWidget: WidgetsResponse.Widget, val widget: WidgetsResponse.Widget, val eventId: String) : SafeEpoxyModel<WeatherWidgetView> {
    override fun build(): EpoxyModel<WeatherWidgetView>? {
        // An invalid widget or a rejected attribute yields no model
        return try {
            if (!validatedWidget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }
            WeatherWidgetViewModel_()
                .weather(widget as WidgetsResponse.Widget.Weather)
                .widgetData(
                    WidgetData(
                        widget = widget,
                        eventId = eventId
                    )
                )
                .id(widget.id)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
