/*
 * Dagger Factory for ExperimentationRepository; get() throws NullPointerException on each call and
 * returns nothing, while the companion object has no members.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.core.repository.ExperimentationRepository
import dagger.internal.Factory

public class SgExperimentationApplicationBindingModule_ProvideExperimentationRepositoryFactory :
    Factory<ExperimentationRepository> {
  override fun get(): ExperimentationRepository {
    throw NullPointerException()
  }

  public companion object
}
