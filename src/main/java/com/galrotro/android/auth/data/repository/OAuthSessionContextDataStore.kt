/*
 * Gives a preferences DataStore its own type, delegating every DataStore member to the wrapped
 * instance.
 */
package com.galrotro.android.auth.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class OAuthSessionContextDataStore(
    private val dataStore: DataStore<Preferences>,
) : DataStore<Preferences> by dataStore
