// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.api.storage

/** Serializes model objects of type [T] into a batch. */
public interface DataWriter<T : Any> {
    public fun write(writer: EventBatchWriter, element: T, eventType: EventType): Boolean
}
