// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves: only what the app calls.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/** Decides between the cache and a fetch; offline, only the cache can answer. */
public class ConfigFetchHandler(public val frcMetadata: ConfigMetadataClient) {

    /**
     * Answers with the cached container when [cachedFetchConfigsTask] holds one. Otherwise fails,
     * because there is no server to fetch from.
     */
    public fun fetchIfCacheExpiredAndNotThrottled(
        cachedFetchConfigsTask: Task<ConfigContainer>,
        minimumFetchIntervalInSeconds: Long,
        customHttpHeaders: Map<String, String>,
    ): Task<ConfigContainer> =
        if (cachedFetchConfigsTask.isComplete && cachedFetchConfigsTask.isSuccessful && cachedFetchConfigsTask.result != null) {
            cachedFetchConfigsTask
        } else {
            Tasks.forException(FirebaseRemoteConfigException("Remote config is offline: nothing to fetch from."))
        }
}
