/*
 * Factory for MutableExperimentationOverridesRepository used by Dagger; get() throws
 * NullPointerException on every call, so no mutable repository is produced, and the companion is
 * empty.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.core.repository.MutableExperimentationOverridesRepository
import dagger.internal.Factory

public class SgExperimentationApplicationBindingModule_ProvideMutableExperimentationOverridesRepositoryFactory :
    Factory<MutableExperimentationOverridesRepository> {
  override fun get(): MutableExperimentationOverridesRepository {
    throw NullPointerException()
  }

  public companion object
}
