/*
 * Dagger Factory for GetDeviceUserIdLogic whose get() throws NullPointerException on every call
 * instead of yielding the logic; the companion declares nothing.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import dagger.internal.Factory

public class SgExperimentationApplicationBindingModule_ProvideGetDeviceUserIdLogicFactory :
    Factory<GetDeviceUserIdLogic> {
  override fun get(): GetDeviceUserIdLogic {
    throw NullPointerException()
  }

  public companion object
}
