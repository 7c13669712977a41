package com.galrotro.notification.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class LiveUpdateDataStore(
    private val dataStore: PreferenceDataStore,
) : DataStore<Preferences> {

    /**
     * Reads come from the wrapped store's delegate flow, while writes go through the wrapper's own
     * updateData.
     */
    override val data: Flow<Preferences>
        get() = dataStore.delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
        dataStore.updateData(transform)
}
