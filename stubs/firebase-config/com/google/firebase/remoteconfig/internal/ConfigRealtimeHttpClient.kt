// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves: only what the app calls.
package com.google.firebase.remoteconfig.internal

import android.util.Log
import com.google.android.gms.common.util.Clock
import com.google.android.gms.common.util.DefaultClock
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import org.json.JSONObject

/**
 * Bookkeeping for the real-time config stream. This stand-in never opens a connection and never
 * schedules a reconnect; it only records failures and reports errors to logcat.
 */
public class ConfigRealtimeHttpClient(
    public val metadataClient: ConfigMetadataClient,
    public val clock: Clock = DefaultClock.getInstance(),
) {
    @JvmField
    public var isHttpConnectionRunning: Boolean = false

    @JvmField
    public var httpRetriesRemaining: Int = 8

    private var failedStreams: Int = 0

    public fun startAutoFetch(connection: HttpURLConnection): ConfigAutoFetch = ConfigAutoFetch(connection)

    public fun propagateErrors(exception: FirebaseRemoteConfigException) {
        Log.w(TAG, "Real-time config error", exception)
    }

    /** No reconnect is made: the stand-in stays offline. */
    public fun retryHttpConnectionWhenBackoffEnds() {
    }

    /** Counts one more failed stream and records that the backoff runs from [lastFailedTime]. */
    public fun updateBackoffMetadataWithLastFailedStreamConnectionTime(lastFailedTime: Date) {
        val failures = synchronized(this) { ++failedStreams }
        metadataClient.setRealtimeBackoffMetadata(failures, lastFailedTime)
    }

    public companion object {
        private const val TAG = "FirebaseRemoteConfig"

        @JvmStatic
        public fun closeRealtimeHttpStream(connection: HttpURLConnection?) {
            connection?.disconnect()
        }

        /** Timeouts, rate limiting and gateway errors are worth retrying. */
        @JvmStatic
        public fun isStatusCodeRetryable(statusCode: Int): Boolean =
            statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504

        /** The "error.message" of a JSON error body, or a generic message when there is none. */
        @JvmStatic
        public fun parseForbiddenErrorResponseMessage(inputStream: InputStream?): String {
            val fallback = "Unable to connect to the server, access is forbidden. HTTP status code: 403"
            if (inputStream == null) return fallback
            return try {
                val body = inputStream.bufferedReader().use { it.readText() }
                JSONObject(body).optJSONObject("error")?.optString("message")?.takeIf { it.isNotEmpty() } ?: fallback
            } catch (e: Exception) {
                fallback
            }
        }
    }
}
