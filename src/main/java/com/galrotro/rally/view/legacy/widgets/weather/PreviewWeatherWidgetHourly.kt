/*
 * Previews the hourly weather row with eight fixed entries, one per hour from 5PM to 12AM, each
 * pairing a time label, a drawable icon and a preformatted temperature string. The list is built
 * with persistentListOf, giving an immutable collection for the items parameter.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import kotlinx.collections.immutable.persistentListOf

@Composable
@Preview
private fun PreviewWeatherWidgetHourly() {
    // The hourly row is passed to SgPreview as its content lambda.
    SgPreview {
        // Times and temperatures are plain strings shown as given, and the icons mix several
        // Drawable weather resources, with weather_clear_night repeated across four of the hours.
        WeatherWidgetComposables.WeatherWidgetHourly(
            items = persistentListOf(
                WeatherWidgetComposables.WeatherWidgetHourlyItem(
                    time = "5PM",
                    iconRes = Drawable.weather_cloudy,
                    temperature = "62°",
                ),
                WeatherWidgetComposables.WeatherWidgetHourlyItem(
                    time = "6PM",
                    iconRes = Drawable.weather_partly_cloudy,
                    temperature = "59°",
                ),
                WeatherWidgetComposables.WeatherWidgetHourlyItem(
                    time = "7PM",
                    iconRes = Drawable.weather_clear_night,
                    temperature = "59°",
                ),
                WeatherWidgetComposables.WeatherWidgetHourlyItem(
                    time = "8PM",
                    iconRes = Drawable.weather_extreme_rain,
                    temperature = "59°",
                ),
                WeatherWidgetComposables.WeatherWidgetHourlyItem(
                    time = "9PM",
                    iconRes = Drawable.weather_clear_night,
                    temperature = "59°",
                ),
                WeatherWidgetComposables.WeatherWidgetHourlyItem(
                    time = "10PM",
                    iconRes = Drawable.weather_extreme_rain_gust,
                    temperature = "59°",
                ),
                WeatherWidgetComposables.WeatherWidgetHourlyItem(
                    time = "11PM",
                    iconRes = Drawable.weather_clear_night,
                    temperature = "59°",
                ),
                WeatherWidgetComposables.WeatherWidgetHourlyItem(
                    time = "12AM",
                    iconRes = Drawable.weather_clear_night,
                    temperature = "59°",
                ),
            ),
        )
    }
}
