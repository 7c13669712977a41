package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusCache

/**
 * Clears the cached status when it holds a stored `user_id`; otherwise leaves it untouched.
 */
internal suspend fun IncentiveProgramRepositoryImpl.clearCachedUser() {
    // Throws ClassCastException if the cache is another implementation.
    val session = cache as IncentiveProgramStatusCache.SharedPreferencesImpl
    if (session.sharedPreferences.contains("user_id")) {
        val editor = session.sharedPreferences.edit()
        // Removes every key in these preferences, not only user_id.
        editor.clear()
        editor.apply()
    }
}
