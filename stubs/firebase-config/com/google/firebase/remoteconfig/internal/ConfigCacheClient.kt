// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves: only what the app calls.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task

/** In-memory cache in front of [storageClient]; [cachedContainerTask] is null until something is cached. */
public class ConfigCacheClient(public val storageClient: ConfigStorageClient) {
    @JvmField
    public var cachedContainerTask: Task<ConfigContainer>? = null
}
