/*
 * Wraps sample data in WeatherWidgetProps and passes them to WeatherWidgetContent, so the preview
 * draws the same card as the widget. The hourly list starts at the epoch and moves one hour per
 * item, dropping one degree each time: item 3 has a date of 10,800,000 ms and a temperature of
 * primaryTemperature minus 3.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather
import java.util.Date

/**
 * Preview host for the weather card: a sample forecast with the given temperatures. By default it
 * carries a summary and seven hourly items; passing null leaves either out.
 */
@Composable
internal fun PreviewWeatherWidgetContent(
    primaryTemperature: Double,
    secondaryTemperature: Double?,
    summary: String? = "Partly cloudy until evening, then clear.",
    hourly: List<Weather.Data.Hourly.Item>? = List(7) { hour ->
        Weather.Data.Hourly.Item(
            date = Date(hour * 60L * 60L * 1000L),
            iconText = null,
            temp = primaryTemperature - hour,
            icon = Weather.Data.WeatherIcon.PARTLY_CLOUDY_DAY,
        )
    },
) {
    // Props are never null here, so the card is always drawn. The unit is fixed to Fahrenheit, and
    // a null hourly list leaves out the Hourly block instead of passing an empty one.
    WeatherWidgetContent(
        props = WeatherWidgetView.WeatherWidgetProps(
            weather = Weather(
                id = "preview",
                version = "1",
                data = Weather.Data(
                    hourly = hourly?.let { Weather.Data.Hourly(it) },
                    tempUnit = Weather.Data.TempUnit.FAHRENHEIT,
                    attribution = null,
                    title = Weather.Data.Title(text = "Weather", datetimeLocalPostfix = null),
                    graph = null,
                    main = Weather.Data.Main(
                        primary = Weather.Data.Main.Primary(
                            date = null,
                            iconText = null,
                            tempPrimary = primaryTemperature,
                            tempSecondary = secondaryTemperature,
                            icon = Weather.Data.WeatherIcon.PARTLY_CLOUDY_DAY,
                        ),
                        summary = summary,
                    ),
                ),
                configurationId = null,
                configurationName = null,
            ),
            eventId = null,
            rank = 0L,
        ),
    )
}
