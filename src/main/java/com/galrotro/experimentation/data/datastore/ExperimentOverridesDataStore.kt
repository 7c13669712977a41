package com.galrotro.experimentation.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Wraps a DataStore instance.
 */
public class ExperimentOverridesDataStore(
    public val dataStore: DataStore<Preferences>,
) : DataStore<Preferences> by dataStore
