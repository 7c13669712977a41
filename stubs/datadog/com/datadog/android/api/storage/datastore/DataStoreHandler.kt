// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.api.storage.datastore

import com.datadog.android.core.persistence.Deserializer

/** Gets a stored value, or null when there is none or it cannot be read. */
public interface DataStoreReadCallback<T : Any> {
    public fun onSuccess(dataStoreContent: T?)
}

/** A small key/value store for a feature, kept in memory here. */
public class DataStoreHandler {
    private val values = HashMap<String, String>()

    public fun setValue(key: String, data: String) {
        synchronized(values) { values[key] = data }
    }

    public fun <T : Any> value(key: String, callback: DataStoreReadCallback<T>, deserializer: Deserializer<String, T>) {
        val stored = synchronized(values) { values[key] }
        callback.onSuccess(stored?.let(deserializer::deserialize))
    }

    public fun removeValue(key: String, callback: (() -> Unit)?) {
        synchronized(values) { values.remove(key) }
        callback?.invoke()
    }
}
