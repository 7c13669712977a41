/*
 * Composable lambda that renders the weather widget content with a null header.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables

internal val weatherWidgetViewLambda1: @Composable () -> Unit = {
  WeatherWidgetComposables.WeatherWidgetViewContent(
    header = null
  )
}
