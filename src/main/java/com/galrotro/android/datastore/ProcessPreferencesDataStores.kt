/*
 * Keeps one Preferences DataStore per absolute file path for the whole process, creating it on the
 * first get for that path. Each new store gets its own IO-dispatched coroutine scope with a
 * supervisor job, and a corruption handler that turns unreadable data into empty preferences.
 */
package com.galrotro.android.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Keeps a single DataStore per file path for the whole process, so callers opening the same file
 * share one instance.
 */
internal object ProcessPreferencesDataStores {
    /**
     * Entries are only ever added, so each scope and store stays reachable for the life of the
     * process.
     */
    private val entries = ConcurrentHashMap<String, Entry>()

    internal class Entry(
        val scope: CoroutineScope,
        val dataStore: DataStore<Preferences>,
    )

    /**
     * computeIfAbsent runs the factory at most once per key, so concurrent first calls for the
     * same path still share a single store.
     */
    fun get(file: File): DataStore<Preferences> =
        entries
            .computeIfAbsent(file.absolutePath) {
                val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

                val dataStore =
                    PreferenceDataStoreFactory.create(
                        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
                        scope = scope,
                        produceFile = { file },
                    )

                Entry(
                    scope = scope,
                    dataStore = dataStore,
                )
            }.dataStore
}
