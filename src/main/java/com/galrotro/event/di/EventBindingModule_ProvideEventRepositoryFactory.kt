package com.galrotro.event.di

import com.galrotro.event.core.repository.EventRepository
import dagger.internal.Factory

/**
 * This class should only be used with Dagger.  This is an implementation detail.
 */
public class EventBindingModule_ProvideEventRepositoryFactory : Factory<EventRepository> {
  /**
   * Dagger calls get() each time an EventRepository is requested from this factory.
   */
  override fun `get`(): EventRepository = throw NullPointerException()

  public companion object
}
