// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.sessionreplay.internal.storage

import com.datadog.android.sessionreplay.internal.SessionReplayRecordCallback

/** Writes replay records; callers serialize on the instance. */
public class SessionReplayRecordWriter(public val recordCallback: SessionReplayRecordCallback)

/** Writes replay resources; callers serialize on the instance. */
public class SessionReplayResourcesWriter
