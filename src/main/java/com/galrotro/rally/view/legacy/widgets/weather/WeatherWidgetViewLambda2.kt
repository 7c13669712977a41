/*
 * Composable lambda that renders the weather widget header with fixed sample values: a clear-day
 * icon, a summary sentence, and primary and secondary temperature strings with degree signs
 * already applied.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather.Data.WeatherIcon
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables

internal val weatherWidgetViewLambda2: @Composable () -> Unit = {
  WeatherWidgetComposables.WeatherWidgetHeader(
    title = "Current Weather",
    icon = WeatherIcon.CLEAR_DAY,
    summary = "The weather will be clear over the next several hours.",
    primaryTemp = "46º",
    secondaryTemp = "69º"
  )
}
