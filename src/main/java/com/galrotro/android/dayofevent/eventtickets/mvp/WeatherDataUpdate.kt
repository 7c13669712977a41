/*
 * Pushes each incoming weather data value into the presenter's view model relay as a
 * CopyWithWeatherData update.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.rx.util.update

internal class WeatherDataUpdate(private val presenter: EventTicketsPresenterImpl) : (EventTicketsViewModel.WeatherData) -> Unit {
    override fun invoke(data: EventTicketsViewModel.WeatherData) {
        presenter.viewModelRelay.update(CopyWithWeatherData(data))
    }
}
