/*
 * Fills the listings response's row-map URI template for a single row, replacing the first
 * occurrence of each placeholder with the URL-encoded map config id, section and row, and setting
 * a fixed width of 1100 and height of 700. For example, section "Lower 101" is inserted as
 * "Lower%20101".
 */
package com.galrotro.android.legacy.checkout

import android.net.Uri
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.event.ui.hybrid.listing.RowMapUriFactory

internal class RowLevelMapUriFactory(
    private val listingsResponse: ListingsResponse,
    private val mapConfigId: Long,
) : RowMapUriFactory {
    override fun buildRowMapUri(
        section: String,
        row: String,
    ): String =
        listingsResponse.rowMapUri
            .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
            .replaceFirst("{section}", Uri.encode(section))
            .replaceFirst("{row}", Uri.encode(row))
            .replaceFirst("{width}", "1100")
            .replaceFirst("{height}", "700")
}
