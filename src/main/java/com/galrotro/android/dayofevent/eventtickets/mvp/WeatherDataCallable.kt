package com.galrotro.android.dayofevent.eventtickets.mvp

import java.util.concurrent.Callable

/**
 * Every call reads the presenter's attribution flag, yet the returned weather data never changes.
 */
internal class WeatherDataCallable(
    private val presenter: EventTicketsPresenterImpl
) : Callable<EventTicketsViewModel.WeatherData> {
    override fun call(): EventTicketsViewModel.WeatherData {
        // the attribution flag is read, but weather data is always emitted as not shown
        presenter.weatherAttribution.shouldShow
        return EventTicketsViewModel.WeatherData(false)
    }
}
