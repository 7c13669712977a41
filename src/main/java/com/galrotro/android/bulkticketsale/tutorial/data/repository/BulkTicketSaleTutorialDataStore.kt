/*
 * Wraps a preferences DataStore in its own type, forwarding every DataStore member to the wrapped
 * instance.
 */
package com.galrotro.android.bulkticketsale.tutorial.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class BulkTicketSaleTutorialDataStore(
    private val dataStore: DataStore<Preferences>
) : DataStore<Preferences> by dataStore
