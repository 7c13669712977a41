/*
 * Fills the listings response's section-map URI template, replacing the first occurrence of each
 * placeholder with the URL-encoded map config id and section name, and setting a fixed 1100 by 700
 * size. Placeholders that are absent leave the template unchanged.
 */
package com.galrotro.android.legacy.checkout

import android.net.Uri
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.event.ui.hybrid.listing.SectionMapUriFactory

internal class SectionLevelMapUriFactory(
    private val listingsResponse: ListingsResponse,
    private val mapConfigId: Long,
) : SectionMapUriFactory {
    override fun buildSectionMapUri(section: String): String =
        listingsResponse.sectionMapUri
            .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
            .replaceFirst("{section}", Uri.encode(section))
            .replaceFirst("{width}", "1100")
            .replaceFirst("{height}", "700")
}
