package com.galrotro.event.di

import com.galrotro.event.core.domain.GetVenues
import dagger.internal.Factory

/**
 * This class should only be used with Dagger.  This is an implementation detail.
 */
public class EventBindingModule_ProvideGetVenuesFactory : Factory<GetVenues> {
  /**
   * Dagger calls get() each time GetVenues is requested from this factory.
   */
  override fun `get`(): GetVenues = throw NullPointerException()

  public companion object
}
