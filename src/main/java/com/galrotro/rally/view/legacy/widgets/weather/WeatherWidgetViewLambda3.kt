/*
 * Composable lambda that renders the hourly weather row from four sample items. Their times start
 * at 1 PM today and come from stepping one shared Calendar forward between items.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather.Data.Hourly
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather.Data.WeatherIcon
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables
import java.util.Calendar
import kotlinx.collections.immutable.persistentListOf

// 1 PM today, the start of the sample hours.
private val onePm: Calendar =
  Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 13)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
  }

/**
 * Each also runs after its item has taken onePm.time, so steps of 1, 2 and 3 hours give 1 PM, 2
 * PM, 4 PM and 7 PM on the first run. The calendar is changed in place and is left at 7 PM.
 */
internal val weatherWidgetViewLambda3: @Composable () -> Unit = {
  val items: Array<out Hourly.Item> = arrayOf(
      Hourly.Item(date = onePm.time, iconText = "Clear", temp = 70.0, icon = WeatherIcon.CLOUDY)
      .also { onePm.add(Calendar.HOUR, 1) },
      Hourly.Item(date = onePm.time, iconText = "Clear", temp = 70.0, icon = WeatherIcon.SNOW)
      .also { onePm.add(Calendar.HOUR, 2) },
      Hourly.Item(date = onePm.time, iconText = "Clear", temp = 70.0, icon = WeatherIcon.WIND)
      .also { onePm.add(Calendar.HOUR, 3) },
      Hourly.Item(date = onePm.time, iconText = "Clear", temp = 70.0, icon = WeatherIcon.THUNDERSTORM)
      )
  WeatherWidgetComposables.WeatherWidgetHourlyData(items = persistentListOf(*items))
}
