/*
 * Turns the callback-based request queue into a suspending call, and converts org.json arrays into
 * Kotlin arrays, returning null instead of throwing.
 */
@file:JvmName("ExtensionsKt")

package com.aldabex.mobile.common

import com.aldabex.mobile.common.network.NetworkHelper
import com.aldabex.mobile.common.network.requests.POSTBodyRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * The continuation goes to NetworkResumeCallback, so the caller stays suspended until that
 * callback resumes it; headers are copied in before queueRequest so the queued request already
 * carries them.
 */
suspend inline fun NetworkHelper.suspendedNetworkPostRequest(
    endpoint: String,
    body: JSONObject,
    headers: Map<String, String>
) = suspendCancellableCoroutine { continuation ->

    POSTBodyRequest(endpoint, body, NetworkResumeCallback(continuation)).apply {
        mHeaders.putAll(headers)
    }
        .also(this::queueRequest)
}

/**
 * Any element that getInt cannot convert makes the whole result null, so ["1","x"] gives null
 * rather than a partial array.
 */
fun JSONArray.toIntArray(): IntArray? = runCatching {
        IntArray(length()) { i ->
            getInt(i)
        }
    }.getOrNull()

fun JSONArray.toStringArray(): Array<String>? {
    return try {
        val length = this.length()
        val stringArray = mutableListOf<String>()

        for (i in 0 until length) {
            val string = this.getString(i)
            stringArray.add(string)
        }

        stringArray.toTypedArray()
    } catch (e: Throwable) {
        return null
    }
}
