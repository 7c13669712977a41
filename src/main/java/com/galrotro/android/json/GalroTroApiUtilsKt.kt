/*
 * Decodes a Retrofit HTTP error body into a requested type through the shared JSON serializer,
 * returning null when there is no body or decoding fails. Failures are reported as a non-JSON
 * warning when the body's media subtype lacks json, and through the crash reporter's failsafe
 * otherwise.
 */
package com.galrotro.android.json

import android.util.Log
import com.galrotro.android.analytics.crashing.ObservabilityForwardingCrashReporter
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.ObservabilityReporterDefaults
import kotlinx.serialization.serializer
import retrofit2.HttpException

/**
 * Decodes the error body of this exception as [c], or returns null when it is missing or can't be decoded.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> HttpException.getBodyAs(c: Class<T>): T? {
    try {
        // A null response, a null body or empty text skips decoding and ends at the null return.
        val inputStream = response()?.errorBody()?.string()
        if (!inputStream.isNullOrEmpty()) {
            return GalroTroJson.serializer.decodeFromString(
                deserializer = GalroTroJson.serializer.serializersModule.serializer(c),
                string = inputStream,
            ) as T
        }
    } catch (e: Throwable) {
        val mediaType = response()?.errorBody()?.contentType()
        val reporter = CrashReporter.crashReporter as ObservabilityForwardingCrashReporter
        // A missing media type counts as JSON, so only bodies declared as something like text/html
        // take this branch.
        if (mediaType != null && !mediaType.subtype.contains("json", ignoreCase = true)) {
            Log.w(
                "GalroTroApiUtils",
                "HTTP ${code()} error body is $mediaType, not JSON",
                e,
            )
            reporter.logException(e)
            ObservabilityReporterDefaults.observabilityReporter.recordError(e)
        } else {
            reporter.failsafe(e)
        }
    }

    return null
}
