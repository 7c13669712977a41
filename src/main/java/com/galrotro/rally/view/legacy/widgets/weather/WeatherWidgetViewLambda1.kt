package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable

/**
 * Sample content rendered with the header explicitly set to null.
 */
internal val weatherWidgetViewLambda1: @Composable () -> Unit = {
  WeatherWidgetComposables.WeatherWidgetViewContent(
    header = null
  )
}
