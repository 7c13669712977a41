/*
 * A Dagger Factory typed to ExperimentConfigurationHelper whose get() never returns a value: each
 * call throws NullPointerException. The companion object declares nothing.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.data.helper.ExperimentConfigurationHelper
import dagger.internal.Factory

public class SgExperimentationApplicationBindingModule_ProvideExperimentConfigurationHelperFactory :
    Factory<ExperimentConfigurationHelper> {
  override fun get(): ExperimentConfigurationHelper {
    throw NullPointerException()
  }

  public companion object
}
