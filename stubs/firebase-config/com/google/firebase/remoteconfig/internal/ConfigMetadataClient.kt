// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves: only what the app calls.
package com.google.firebase.remoteconfig.internal

import android.content.SharedPreferences
import java.util.Date

/** Fetch and real-time connection bookkeeping, stored in [frcMetadata]. */
public class ConfigMetadataClient(public val frcMetadata: SharedPreferences) {

    /** Guards edits of [frcMetadata]. */
    public val frcInfoLock: Any = Any()

    /** Records [numFailedStreams] failed real-time connections and when the backoff ends. */
    public fun setRealtimeBackoffMetadata(numFailedStreams: Int, backoffEndTime: Date) {
        synchronized(frcInfoLock) {
            frcMetadata.edit()
                .putInt("num_failed_realtime_streams", numFailedStreams)
                .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.time)
                .apply()
        }
    }

    public companion object {
        /** Backoff end time meaning "no backoff". */
        @JvmField
        public val NO_BACKOFF_TIME: Date = Date(-1L)
    }
}
