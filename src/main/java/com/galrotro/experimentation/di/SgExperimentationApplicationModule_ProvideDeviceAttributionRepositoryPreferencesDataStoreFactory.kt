package com.galrotro.experimentation.di

import android.app.Application
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.galrotro.experimentation.data.repository.AndroidDeviceAttributionRepository
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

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
     * Each call builds a new DataStore on the "device_attribution" file with its own IO scope.
     * DataStore allows only one active instance per file in a process, so this must be provided
     * once and shared.
     */
    @JvmStatic
    public fun provideDeviceAttributionRepositoryPreferencesDataStore(
      module: SgExperimentationApplicationModule,
      application: Application,
    ): AndroidDeviceAttributionRepository.PreferencesDataStore {
      // A corrupted file is replaced by empty preferences; I/O runs on a supervised IO scope.
      val store = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        migrations = emptyList(),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { application.preferencesDataStoreFile("device_attribution") },
      )
      return checkNotNull(AndroidDeviceAttributionRepository.PreferencesDataStore(store))
    }
  }
}
