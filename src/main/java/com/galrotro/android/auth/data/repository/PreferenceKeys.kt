/*
 * Names the preference keys for the stored code verifier and challenge; renaming a key leaves
 * values written under the old name unread.
 */
package com.galrotro.android.auth.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal object PreferenceKeys {

    val CODE_VERIFIER: Preferences.Key<String> = stringPreferencesKey("code_verifier")
    val CODE_CHALLENGE: Preferences.Key<String> = stringPreferencesKey("code_challenge")
}
