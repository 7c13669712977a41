// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves: only what the app calls.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Offline remote config. No values ever arrive from a server: fetch completes with nothing new,
 * activate reports that nothing changed, and every key reads as the empty string, which is what
 * the real library returns for a key with neither a fetched value nor a default.
 */
public class FirebaseRemoteConfig internal constructor() {

    @Volatile
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    public fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Completes successfully without fetching anything. */
    public fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult(null)

    /** Completes with false: there are no fetched values to activate. */
    public fun activate(): Task<Boolean> = Tasks.forResult(false)

    public fun getString(key: String): String = DEFAULT_VALUE_FOR_STRING

    public companion object {
        public const val DEFAULT_VALUE_FOR_STRING: String = ""

        /** The instance for the default namespace. */
        @JvmStatic
        public fun getInstance(): FirebaseRemoteConfig = RemoteConfigComponent.DEFAULT.get(RemoteConfigComponent.DEFAULT_NAMESPACE)
    }
}
