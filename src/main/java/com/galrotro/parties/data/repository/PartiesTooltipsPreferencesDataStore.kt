package com.galrotro.parties.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Delegates every DataStore<Preferences> member to the wrapped preferences store unchanged.
 */
public class PartiesTooltipsPreferencesDataStore(
    private val dataStore: DataStore<Preferences>
) : DataStore<Preferences> by dataStore
