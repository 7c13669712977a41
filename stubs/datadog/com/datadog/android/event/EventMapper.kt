// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.event

/** Edits an event before it is kept, or returns null to drop it. */
public fun interface EventMapper<T : Any> {
    public fun map(event: T): T?
}
