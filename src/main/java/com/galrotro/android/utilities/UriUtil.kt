@file:JvmName("UriUtil")

package com.galrotro.android.utilities

import android.content.Context
import android.net.Uri

/**
 * Retrieves the path segment at the provided index from the provided uri. If the index provided
 * is out of bounds, null will be returned.
 */
fun pathSegmentOrNull(uri: Uri, index: Int): String? {
    // Null when index >= size, e.g. index 2 of two segments.
    if (uri.pathSegments.size - 1 < index) return null
    return uri.pathSegments[index]
}

/**
 * The referrer URI that names this app, "android-app://<package name>", as sent with links the app
 * opens in a browser.
 */
fun buildReferrerUri(context: Context): Uri = Uri.parse("android-app://" + context.packageName)

/**
 * The last path segment of [uri] read as an id; when it is missing or not a number, [onError] gets
 * the reason and 0 is returned.
 */
fun getLastPathSegmentAsId(uri: Uri, onError: (String, Throwable?) -> Unit): Long {
    val segment = uri.lastPathSegment
    return try {
        segment?.toLong() ?: 0L.also { onError("No id in uri $uri", null) }
    } catch (e: NumberFormatException) {
        onError("Invalid id $segment in uri $uri", e)
        0L
    }
}
