// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.api.storage

/** Appends events to the current batch; answers whether the event was kept. */
public interface EventBatchWriter {
    public fun write(event: RawBatchEvent, eventType: EventType): Boolean
}
