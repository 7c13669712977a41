/*
 * Saves the client token from a one-time-password response into preferences, as a function object
 * usable wherever a response callback is expected.
 */
package com.galrotro.android.auth

import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.api.model.response.OneTimePasswordResponse

class OneTimePasswordClientSaver(private val preferences: Preferences) : (OneTimePasswordResponse) -> Unit {
    override fun invoke(response: OneTimePasswordResponse) {
        // A null token leaves any stored token untouched rather than clearing it.
        response.clientToken?.let {
            preferences.magicLinkClientToken = it
        }
    }
}
