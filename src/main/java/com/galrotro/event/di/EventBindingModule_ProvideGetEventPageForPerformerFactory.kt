package com.galrotro.event.di

import com.galrotro.event.core.domain.GetEventPageForPerformer
import dagger.internal.Factory

/**
 * This class should only be used with Dagger.  This is an implementation detail.
 */
public class EventBindingModule_ProvideGetEventPageForPerformerFactory : Factory<GetEventPageForPerformer> {
  /**
   * Dagger calls get() each time a GetEventPageForPerformer is requested from this factory.
   */
  override fun `get`(): GetEventPageForPerformer = throw NullPointerException()

  public companion object
}
