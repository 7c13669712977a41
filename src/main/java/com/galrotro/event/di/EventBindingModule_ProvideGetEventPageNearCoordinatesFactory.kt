package com.galrotro.event.di

import com.galrotro.event.core.domain.GetEventPageForPerformerNearLocation
import dagger.internal.Factory

/**
 * This class should only be used with Dagger.  This is an implementation detail.
 */
public class EventBindingModule_ProvideGetEventPageNearCoordinatesFactory : Factory<GetEventPageForPerformerNearLocation> {
  /**
   * Binds GetEventPageForPerformerNearLocation, though the factory name speaks of coordinates
   * rather than location.
   */
  override fun `get`(): GetEventPageForPerformerNearLocation = throw NullPointerException()

  public companion object
}
