/*
 * Implements Dagger's Factory for DeviceAttributionRepository, but get() throws
 * NullPointerException on every call instead of returning an instance; the companion is empty.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.core.repository.DeviceAttributionRepository
import dagger.internal.Factory

public class SgExperimentationApplicationBindingModule_ProvideDeviceAttributionRepositoryFactory :
    Factory<DeviceAttributionRepository> {
  override fun get(): DeviceAttributionRepository {
    throw NullPointerException()
  }

  public companion object
}
