/*
 * Dagger Factory typed to ResolveExperimentVariantLogic; calling get() throws NullPointerException
 * each time rather than returning the logic, and the companion has no members.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.core.logic.ResolveExperimentVariantLogic
import dagger.internal.Factory

public class SgExperimentationApplicationBindingModule_ProvideResolveExperimentVariantLogicFactory :
    Factory<ResolveExperimentVariantLogic> {
  override fun get(): ResolveExperimentVariantLogic {
    throw NullPointerException()
  }

  public companion object
}
