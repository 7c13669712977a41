// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.internal

import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.storage.datastore.DataStoreHandler
import com.datadog.android.api.storage.datastore.DataStoreReadCallback
import com.datadog.android.core.persistence.Deserializer
import java.util.UUID

/** Reads the stored anonymous user id. */
public class AnonymousIdentifierDeserializer : Deserializer<String, UUID> {
    override fun deserialize(model: String): UUID? = try {
        UUID.fromString(model)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/** Receives the stored anonymous user id, or null when there is none. */
public fun interface AnonymousIdentifierReadCallback : DataStoreReadCallback<UUID>

/** Restores the anonymous user id, creating and storing one on first use. */
public class RumAnonymousIdentifierManager {
    public fun onRead(dataStore: DataStoreHandler, sdkCore: FeatureSdkCore, identifier: UUID?) {
        val id = identifier ?: UUID.randomUUID().also { dataStore.setValue(KEY, it.toString()) }
        sdkCore.setAnonymousId(id)
    }

    private companion object {
        const val KEY = "anonymous_id_key"
    }
}
