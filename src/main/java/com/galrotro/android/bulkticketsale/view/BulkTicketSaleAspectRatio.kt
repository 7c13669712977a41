package com.galrotro.android.bulkticketsale.view

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri

/**
 * Returns the aspect ratio (`width / height`) of the image
 * at [uri], or null if it can't be decoded.
 */
internal suspend fun aspectRatioOf(
    context: Context,
    uri: Uri,
): Float? {
    return try {
        // Set inside the header listener, which runs before decodeBitmap returns.
        var ratio: Float? = null
        val source = ImageDecoder.createSource(context.contentResolver, uri)
        // The ratio is recorded from the decoded image header.
        ImageDecoder.decodeBitmap(source) { _, info, _ ->
            ratio = info.size.width.toFloat() / info.size.height
        }.recycle()
        // A 1920x1080 image gives 1.78; zero height yields Infinity or NaN, not an error.
        ratio
    } catch (_: Exception) {
        // Any resolver or decode failure becomes null instead of propagating.
        null
    }
}
