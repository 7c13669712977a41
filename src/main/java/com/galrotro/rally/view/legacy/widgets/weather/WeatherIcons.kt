/*
 * Maps each weather icon value to the string resource id that describes it, for use as a content
 * description.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import com.galrotro.android.R
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather.Data.WeatherIcon

fun getContentDescription(icon: WeatherIcon): Int {
  // The when is returned as an expression with no else branch, so it must be exhaustive; a new
  // WeatherIcon value stops this compiling until it gets a mapping here.
  return when (icon) {
    WeatherIcon.CLEAR_DAY -> R.string.sg_weather_clear_day
    WeatherIcon.CLEAR_NIGHT -> R.string.sg_weather_clear_night
    WeatherIcon.RAIN -> R.string.sg_weather_rain
    WeatherIcon.SNOW -> R.string.sg_weather_snow
    WeatherIcon.SLEET -> R.string.sg_weather_sleet
    WeatherIcon.WIND -> R.string.sg_weather_wind
    WeatherIcon.FOG -> R.string.sg_weather_fog
    WeatherIcon.CLOUDY -> R.string.sg_weather_cloudy
    WeatherIcon.PARTLY_CLOUDY_DAY -> R.string.sg_weather_partly_cloudy_day
    WeatherIcon.PARTLY_CLOUDY_NIGHT -> R.string.sg_weather_partly_cloudy_night
    WeatherIcon.THUNDERSTORM -> R.string.sg_weather_thunderstorm
  }
}
