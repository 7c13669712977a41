package com.galrotro.android.utilities.content

import android.content.Intent
import android.net.Uri

object UriUtils {

    /**
     * Build a [Uri] with any query parameters that exist in [Intent.getData].
     *
     * @param uri
     * @param intent
     * The launching intent
     * @return a new Uri
     */
    fun withQueryParametersFromIntentData(uri: Uri, intent: Intent): Uri {
        // Without intent data, the given uri is returned unchanged.
        return intent.data?.let { intentData ->
            val builder = uri.buildUpon()
            // Appended, not replaced: a name already on uri is repeated, and only each name's
            // first value is copied.
            intentData.queryParameterNames?.forEach { name ->
                builder.appendQueryParameter(name, intentData.getQueryParameter(name))
            }
            builder.build()
        } ?: uri
    }

    /**
     * The last path segment of [uri] read as an id; [fallback] gives the value when the segment is
     * missing or not a number.
     */
    fun getLastPathSegmentAsId(uri: Uri, fallback: () -> Long): Long =
        uri.lastPathSegment?.toLongOrNull() ?: fallback()
}
