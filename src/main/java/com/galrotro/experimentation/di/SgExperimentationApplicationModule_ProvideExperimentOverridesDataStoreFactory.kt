/*
 * Creates the DataStore behind ExperimentOverridesDataStore. The static companion provider builds
 * a Preferences DataStore over the application's "experiment_overrides" file and wraps it. That
 * provider is the only path here that yields a store, since the instance get() throws
 * NullPointerException.
 */
package com.galrotro.experimentation.di

import android.app.Application
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.galrotro.experimentation.data.datastore.ExperimentOverridesDataStore
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public class SgExperimentationApplicationModule_ProvideExperimentOverridesDataStoreFactory :
    Factory<ExperimentOverridesDataStore> {
  override fun get(): ExperimentOverridesDataStore {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun provideExperimentOverridesDataStore(
      module: SgExperimentationApplicationModule,
      application: Application,
    ): ExperimentOverridesDataStore {
      // A corrupted file is replaced by empty preferences; I/O runs on a supervised IO scope.
      val store = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        migrations = emptyList(),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { application.preferencesDataStoreFile("experiment_overrides") },
      )
      // The raw store is handed to ExperimentOverridesDataStore, and callers receive that wrapper,
      // not the DataStore itself.
      return checkNotNull(ExperimentOverridesDataStore(store))
    }
  }
}
