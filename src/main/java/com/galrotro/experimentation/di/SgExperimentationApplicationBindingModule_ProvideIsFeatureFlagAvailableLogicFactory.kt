/*
 * Implements Factory<IsDevelopmentFlagEnabledLogic>; each get() call throws NullPointerException
 * instead of returning the logic object, and its companion object is left empty.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import dagger.internal.Factory

public class SgExperimentationApplicationBindingModule_ProvideIsFeatureFlagAvailableLogicFactory :
    Factory<IsDevelopmentFlagEnabledLogic> {
  override fun get(): IsDevelopmentFlagEnabledLogic {
    throw NullPointerException()
  }

  public companion object
}
