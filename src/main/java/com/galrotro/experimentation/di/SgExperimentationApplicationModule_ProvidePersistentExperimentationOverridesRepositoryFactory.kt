/*
 * Dagger Factory for PersistentExperimentationOverridesRepository; get() throws
 * NullPointerException on every call rather than building the repository, and the companion object
 * is empty.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.data.repository.PersistentExperimentationOverridesRepository
import dagger.internal.Factory

public class SgExperimentationApplicationModule_ProvidePersistentExperimentationOverridesRepositoryFactory :
    Factory<PersistentExperimentationOverridesRepository> {
  override fun get(): PersistentExperimentationOverridesRepository {
    throw NullPointerException()
  }

  public companion object
}
