/*
 * Declares a Dagger Factory typed to ObserveEventTicketsLogic, with an empty companion object and
 * no constructor dependencies.
 */
package com.galrotro.eventtickets.di

import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import dagger.internal.Factory

public class EventTicketsApplicationBindingModule_ProvideObserveEventTicketsLogicFactory : Factory<ObserveEventTicketsLogic> {
  override fun `get`(): ObserveEventTicketsLogic = throw NullPointerException()

  public companion object
}
