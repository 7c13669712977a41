/*
 * Dagger Factory for ExperimentationAppFeature; get() ends every call by throwing
 * NullPointerException, so no feature instance comes from it, and its companion is empty.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.view.ExperimentationAppFeature
import dagger.internal.Factory

public class SgExperimentationApplicationBindingModule_ProvideExperimentationAppFeatureFactory :
    Factory<ExperimentationAppFeature> {
  override fun get(): ExperimentationAppFeature {
    throw NullPointerException()
  }

  public companion object
}
