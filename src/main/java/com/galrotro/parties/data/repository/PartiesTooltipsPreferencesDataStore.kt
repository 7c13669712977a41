package com.galrotro.parties.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Delegates every DataStore<Preferences> member to the wrapped PreferenceDataStore unchanged.
 */
public class PartiesTooltipsPreferencesDataStore(
    private val dataStore: PreferenceDataStore
) : DataStore<Preferences> by dataStore
