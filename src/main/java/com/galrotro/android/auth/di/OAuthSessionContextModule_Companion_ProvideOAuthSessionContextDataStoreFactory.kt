/*
 * Dagger factory that builds the OAuth session context store from the Application. Each get
 * resolves the Application and creates a new preferences DataStore over the file
 * oauth_session_context in the app's DataStore directory. The store is wrapped in
 * OAuthSessionContextDataStore and checked for null.
 */
package com.galrotro.android.auth.di

import android.app.Application
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.galrotro.android.auth.data.repository.OAuthSessionContextDataStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public class OAuthSessionContextModule_Companion_ProvideOAuthSessionContextDataStoreFactory(
    private val application: Provider<Application>,
) : Factory<OAuthSessionContextDataStore> {
    /**
     * DataStore allows only one active instance per file in a process. Calling get twice in one
     * process therefore makes access to the second store fail.
     */
    override fun `get`(): OAuthSessionContextDataStore = Companion.provideOAuthSessionContextDataStore(application.get())

    public companion object {
        @JvmStatic
        public fun create(application: Provider<Application>): OAuthSessionContextModule_Companion_ProvideOAuthSessionContextDataStoreFactory = OAuthSessionContextModule_Companion_ProvideOAuthSessionContextDataStoreFactory(application)

        // Work runs on Dispatchers.IO. The SupervisorJob keeps one failed child from cancelling
        // the scope, and nothing here cancels it, so the store lives as long as the process.
        @JvmStatic
        public fun provideOAuthSessionContextDataStore(application: Application): OAuthSessionContextDataStore =
            Preconditions.checkNotNullFromProvides(
                OAuthSessionContextDataStore(
                    PreferenceDataStoreFactory.create(
                        // A corrupted file is replaced with empty preferences
                        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
                        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
                        produceFile = { application.preferencesDataStoreFile("oauth_session_context") },
                    ),
                ),
            )
    }
}
