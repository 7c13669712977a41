/*
 * Wraps SharedPreferences, exposing the raw store and the stored session count, which defaults to
 * zero.
 */
package com.galrotro.android.playstoreprompt

import android.content.SharedPreferences

class PlayStoreReviewPreferencesImpl(val prefs: SharedPreferences) : PlayStoreReviewPreferences {

    val sessionCount: Int
        get() = prefs.getInt("play_pref_session_count", 0)

    companion object
}
