/*
 * Builds a new default-constructed WeatherData on every call, for use wherever a Callable source
 * is expected.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import java.util.concurrent.Callable

public class EventTicketsPresenterImplLambda50(
  public val presenter: EventTicketsPresenterImpl,
) : Callable<EventTicketsViewModel.WeatherData> {
  public override fun call(): EventTicketsViewModel.WeatherData {
    return EventTicketsViewModel.WeatherData()
  }
}
