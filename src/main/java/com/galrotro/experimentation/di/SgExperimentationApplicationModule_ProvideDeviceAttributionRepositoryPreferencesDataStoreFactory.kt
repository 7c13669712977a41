package com.galrotro.experimentation.di

import android.app.Application
import com.galrotro.experimentation.data.repository.AndroidDeviceAttributionRepository
import dagger.internal.Factory

/**
 * Dagger factory for the device attribution preferences store.
 */
public class SgExperimentationApplicationModule_ProvideDeviceAttributionRepositoryPreferencesDataStoreFactory :
    Factory<AndroidDeviceAttributionRepository.PreferencesDataStore> {
  override fun get(): AndroidDeviceAttributionRepository.PreferencesDataStore {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Delegates to the module's binding, so the store uses the same "device_attribution_preferences"
     * file and the same process-wide DataStore instance.
     */
    @JvmStatic
    public fun provideDeviceAttributionRepositoryPreferencesDataStore(
      module: SgExperimentationApplicationModule,
      application: Application,
    ): AndroidDeviceAttributionRepository.PreferencesDataStore {
      return checkNotNull(module.provideDeviceAttributionRepositoryPreferencesDataStore(application))
    }
  }
}
