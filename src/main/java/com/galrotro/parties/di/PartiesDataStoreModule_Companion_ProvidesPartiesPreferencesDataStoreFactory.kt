/*
 * Builds the preferences DataStore for "parties", stored in a file derived from that name in the
 * application's DataStore directory and read and written on the IO dispatcher.
 */
package com.galrotro.parties.di

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.internal.Factory
import java.io.File
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class PartiesDataStoreModule_Companion_ProvidesPartiesPreferencesDataStoreFactory : Factory<DataStore<Preferences>> {
    override fun get(): DataStore<Preferences> {
        throw NullPointerException()
    }

    companion object {
        fun providesPartiesPreferencesDataStore(application: Application): DataStore<Preferences> {
            // If the stored file cannot be parsed, its contents are replaced with empty
            // preferences so reads do not fail.
            val corruptionHandler: ReplaceFileCorruptionHandler<Preferences> = ReplaceFileCorruptionHandler { emptyPreferences() }
            val scheduler: CoroutineDispatcher = Dispatchers.IO
            // A SupervisorJob keeps a failing child coroutine from cancelling the store's scope.
            val job: CompletableJob = SupervisorJob()
            val scope: CoroutineScope = CoroutineScope(scheduler + job)
            // Passed as a function so DataStore resolves the file itself when it needs it.
            val o: () -> File = { application.preferencesDataStoreFile("parties") }
            // An empty migration list means stored data is read as it is.
            return PreferenceDataStoreFactory.create(corruptionHandler, emptyList(), scope, o);
        }
    }
}
