/*
 * Factory typed to DevelopmentFlagRepository: get() throws NullPointerException every time it is
 * called, so it supplies no repository; its companion is empty.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.core.repository.DevelopmentFlagRepository
import dagger.internal.Factory

public class SgExperimentationApplicationBindingModule_ProvideFeatureFlagRepositoryFactory :
    Factory<DevelopmentFlagRepository> {
  override fun get(): DevelopmentFlagRepository {
    throw NullPointerException()
  }

  public companion object
}
