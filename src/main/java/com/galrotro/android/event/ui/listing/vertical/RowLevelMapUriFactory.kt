/*
 * Fills the response's row map template to build an image URI for one row of a section.
 */
package com.galrotro.android.event.ui.listing.vertical

import android.net.Uri
import com.galrotro.android.api.listings.RowMapUriFactory
import com.galrotro.android.api.listings.model.ListingsResponse

internal class RowLevelMapUriFactory(
    private val listingsResponse: ListingsResponse,
    private val mapConfigId: Long
) : RowMapUriFactory {
    /**
     * Only the first occurrence of each placeholder is replaced, and id, section and row are
     * percent-encoded, so section "A B" becomes "A%20B"; the size is fixed at 1100 by 700.
     */
    override fun buildRowMapUri(section: String, row: String): String {
        return listingsResponse.rowMapUri
            .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
            .replaceFirst("{section}", Uri.encode(section))
            .replaceFirst("{row}", Uri.encode(row))
            .replaceFirst("{width}", 1100.toString())
            .replaceFirst("{height}", 700.toString())
    }
}
