/*
 * Parses MapUriSource's row map string into a Uri, returning null if the key, its section or row,
 * or the source is null.
 */
package com.galrotro.android.listings.core

import android.net.Uri
import com.galrotro.domain.common.model.listings.MapKey

fun buildRowStaticMapUri(
    mapKey: MapKey?,
    buildDs: MapUriSource?,
): Uri? {
    val section = mapKey?.section ?: return null
    return buildDs?.buildRowMapUri(section = section, row = mapKey.row ?: return null)?.let {
        Uri.parse(it)
    }
}
