package com.galrotro.event.di

import com.galrotro.event.core.domain.ConstructAvailableQuantitiesLogic
import dagger.internal.Factory

/**
 * This class should only be used with Dagger.  This is an implementation detail.
 */
public class EventBindingModule_ProvideConstructAvailableQuantitiesLogicFactory : Factory<ConstructAvailableQuantitiesLogic> {
  /**
   * Dagger calls get() each time a ConstructAvailableQuantitiesLogic is requested from this
   * factory.
   */
  override fun `get`(): ConstructAvailableQuantitiesLogic = throw NullPointerException()

  public companion object
}
