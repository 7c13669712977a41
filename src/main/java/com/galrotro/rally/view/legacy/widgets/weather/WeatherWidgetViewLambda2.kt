package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather.Data.WeatherIcon

/**
 * Fixed sample text; temperatures are preformatted strings with the degree sign, not numbers.
 */
internal val weatherWidgetViewLambda2: @Composable () -> Unit = {
  WeatherWidgetComposables.WeatherWidgetHeader(
    condition = "Current Weather",
    icon = WeatherIcon.CLEAR_DAY,
    description = "The weather will be clear over the next several hours.",
    highTemp = "46º",
    lowTemp = "69º"
  )
}
