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
}
