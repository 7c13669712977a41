@file:JvmName("UriUtil")

package com.galrotro.android.utilities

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
