/*
 * Fills the response's section map template to build an image URI for a whole section.
 */
package com.galrotro.android.event.ui.listing.vertical

import android.net.Uri
import com.galrotro.android.api.listings.SectionMapUriFactory
import com.galrotro.android.api.listings.model.ListingsResponse

internal class SectionLevelMapUriFactory(
    private val listingsResponse: ListingsResponse,
    private val mapConfigId: Long
) : SectionMapUriFactory {
    /**
     * Only the first occurrence of each placeholder is replaced, and id and section are
     * percent-encoded; the size is fixed at 1100 by 700.
     */
    override fun buildSectionMapUri(section: String): String {
        return listingsResponse.sectionMapUri
            .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
            .replaceFirst("{section}", Uri.encode(section))
            .replaceFirst("{width}", 1100.toString())
            .replaceFirst("{height}", 700.toString())
    }
}
