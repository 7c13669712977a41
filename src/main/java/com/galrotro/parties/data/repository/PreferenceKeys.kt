/*
 * Holds the DataStore string-set keys for dismissed event ids; changing a key string leaves sets
 * saved under the old name unread.
 */
package com.galrotro.parties.data.repository

import androidx.datastore.preferences.core.stringSetPreferencesKey

object PreferenceKeys {
    val PARTIES_CREATE_TOOLTIP_DISMISSED_EVENTS =
        stringSetPreferencesKey("parties_create_tooltip_dismissed_events")
    val PARTIES_INVITE_TOOLTIP_DISMISSED_EVENTS =
        stringSetPreferencesKey("parties_invite_tooltip_dismissed_events")
}
