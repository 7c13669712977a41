package com.galrotro.event.di

import com.galrotro.event.core.repository.UgcMetadataRepository
import dagger.internal.Factory

/**
 * This class should only be used with Dagger.  This is an implementation detail.
 */
public class EventBindingModule_ProvideUgcMetadataRepositoryFactory : Factory<UgcMetadataRepository> {
  /**
   * Dagger calls get() each time an UgcMetadataRepository is requested from this factory.
   */
  override fun `get`(): UgcMetadataRepository = throw NullPointerException()

  public companion object
}
