/*
 * Fills the response's rowMapUri template: {map_config_id}, {section} and {row} get URI-encoded
 * values, while {width} and {height} get the fixed numbers 1100 and 700.
 */
package com.galrotro.android.event.ui.hybrid

import android.net.Uri
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.event.ui.hybrid.listing.RowMapUriFactory

private class RowMapUriBuilder(
    private val response: ListingsResponse,
    private val mapConfigId: Long
) : RowMapUriFactory {
    /**
     * Only the first occurrence of each placeholder is replaced, and an absent placeholder leaves
     * the string as it was.
     */
    override fun buildRowMapUri(section: String, row: String): String = response.rowMapUri
        .replaceFirst("{map_config_id}", Uri.encode("$mapConfigId"))
        .replaceFirst("{section}", Uri.encode(section))
        .replaceFirst("{row}", Uri.encode(row))
        .replaceFirst("{width}", 1100.toString())
        .replaceFirst("{height}", 700.toString())
}
