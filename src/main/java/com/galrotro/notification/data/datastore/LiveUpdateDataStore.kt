package com.galrotro.notification.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class LiveUpdateDataStore(
    private val dataStore: DataStore<Preferences>,
) : DataStore<Preferences> {

    /**
     * Reads come from the wrapped store's data flow, while writes go through the wrapped store's
     * updateData.
     */
    override val data: Flow<Preferences>
        get() = dataStore.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
        dataStore.updateData(transform)
}
