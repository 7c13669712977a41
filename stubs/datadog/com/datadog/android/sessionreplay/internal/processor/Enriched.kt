// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.sessionreplay.internal.processor

import com.google.gson.JsonElement

/** Replay records of one view, with the ids they belong to. */
public class EnrichedRecord(
    public val applicationId: String,
    public val sessionId: String,
    public val viewId: String,
    public val records: List<Record>,
) {
    /** One replay record in its JSON form. */
    public fun interface Record {
        public fun toJson(): JsonElement
    }
}

/** A replay resource (such as an image) with the file name it is stored under. */
public class EnrichedResource(
    public val resource: ByteArray,
    public val applicationId: String,
    public val filename: String,
)
