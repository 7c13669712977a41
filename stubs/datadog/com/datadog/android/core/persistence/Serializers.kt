// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.core.persistence

import com.datadog.android.api.context.DatadogContext

/** Turns a model into its stored form, or null when it cannot. */
public fun interface Serializer<T : Any> {
    public fun serialize(context: DatadogContext, model: T): String?
}

/** Reads a model back from its stored form, or null when it cannot. */
public fun interface Deserializer<P : Any, R : Any> {
    public fun deserialize(model: P): R?
}
