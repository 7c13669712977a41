/*
 * Builds the preferences DataStore behind the parties tooltip store. It passes a corruption
 * handler, a background scope and a lazily resolved file location to PreferenceDataStoreFactory,
 * then wraps the resulting DataStore.
 */
package com.galrotro.parties.di

import android.app.Application
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.galrotro.parties.data.repository.PartiesTooltipsPreferencesDataStore
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public class PartiesDataStoreModule_Companion_ProvidesPartiesTooltipsPreferencesDataStoreFactory :
        Factory<PartiesTooltipsPreferencesDataStore> {
  override fun `get`(): PartiesTooltipsPreferencesDataStore {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public
        fun providesPartiesTooltipsPreferencesDataStore(application: Application): PartiesTooltipsPreferencesDataStore {
          // If the stored file cannot be parsed, its contents are replaced with empty preferences,
          // so reads do not keep failing.
          val handler = ReplaceFileCorruptionHandler<Preferences>(produceNewData = { emptyPreferences() })

          // The IO dispatcher keeps disk work off the main thread. SupervisorJob stops one failed
          // child coroutine from cancelling the whole scope.
          val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

          // The lambda resolves the file only when DataStore first needs it. It gives a
          // .preferences_pb file under the app's datastore directory.
          val produceFile = { application.preferencesDataStoreFile("parties_user_tooltip_preferences") }

          // Each call opens a new DataStore on the same file, but DataStore allows only one active
          // instance per file in a process.
          val dataStore = PreferenceDataStoreFactory.create(
              corruptionHandler = handler,
              scope = scope,
              produceFile = produceFile,
          )

          return PartiesTooltipsPreferencesDataStore(dataStore = dataStore)
        }
  }
}
