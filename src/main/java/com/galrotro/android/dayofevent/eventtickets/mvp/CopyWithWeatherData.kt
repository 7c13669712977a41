/*
 * Returns a view model copy holding the weather data given at construction, which stays publicly
 * readable.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class CopyWithWeatherData(val data: EventTicketsViewModel.WeatherData) : (EventTicketsViewModel) -> EventTicketsViewModel {
    override fun invoke(model: EventTicketsViewModel) : EventTicketsViewModel = model.copy(weatherData = data)
}
