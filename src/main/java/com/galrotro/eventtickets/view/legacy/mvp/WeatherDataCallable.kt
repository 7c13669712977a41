/*
 * A Callable that returns a new default EventTicketsViewModel.WeatherData on every call.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import java.util.concurrent.Callable

class WeatherDataCallable(
    private val impl: EventTicketsPresenterImpl,
) : Callable<Any?> {
    override fun call(): Any {
        return EventTicketsViewModel.WeatherData()
    }
}
