/*
 * Implements Factory<ExperimentationOverridesRepository> for Dagger; calling get() always throws
 * NullPointerException rather than producing a repository, and the companion object holds no
 * members.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.core.repository.ExperimentationOverridesRepository
import dagger.internal.Factory

public class SgExperimentationApplicationBindingModule_ProvideExperimentationOverridesRepositoryFactory :
    Factory<ExperimentationOverridesRepository> {
  override fun get(): ExperimentationOverridesRepository {
    throw NullPointerException()
  }

  public companion object
}
