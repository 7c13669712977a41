/*
 * Tracks launches from Preferences through lazy properties, so each value is read, and the launch
 * count written, at most once per instance, on first access.
 */
package com.galrotro.android.app

import com.galrotro.android.utilities.preferences.Preferences

internal class AppLaunchTracker(preferences: Preferences) : LaunchTracker, VersionedLaunchTracker {

    val _lastLaunchedVersionCode by lazy { preferences.lastVersion }

    override val lastLaunchedVersionCode: Int
        get() = _lastLaunchedVersionCode

    val _launchCount by lazy {
        // Count this launch and store the new total
        val launchCount = preferences.launchCount + 1
        // Written only on the first read of _launchCount; for example, a stored 4 becomes 5 and
        // later reads return 5.
        preferences.launchCount = launchCount
        launchCount
    }

    override val launchCount: Int
        get() = _launchCount

    val _versionedLaunchCount by lazy {
        if (_lastLaunchedVersionCode != preferences.lastVersion && preferences.launchCount == 0) {
            _launchCount
        } else {
            preferences.lastUsedSessionId
        }
    }
}
