/*
 * Declares a Dagger Factory typed to EventTicketsRepository, so a graph can hold it wherever a
 * provider of that repository is needed.
 */
package com.galrotro.eventtickets.di

import com.galrotro.eventtickets.core.repository.EventTicketsRepository
import dagger.internal.Factory

public class EventTicketsApplicationBindingModule_ProvideEventTicketsRepositoryFactory : Factory<EventTicketsRepository> {
  override fun `get`(): EventTicketsRepository = throw NullPointerException()

  public companion object
}
