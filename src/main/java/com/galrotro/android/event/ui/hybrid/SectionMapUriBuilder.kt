/*
 * Fills the response's sectionMapUri template with the URI-encoded map config id and section, and
 * sets {width} to 1100 and {height} to 700.
 */
package com.galrotro.android.event.ui.hybrid

import android.net.Uri
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.event.ui.hybrid.listing.SectionMapUriFactory

private class SectionMapUriBuilder(
    private val response: ListingsResponse,
    private val mapConfigId: Long
) : SectionMapUriFactory {
    /**
     * Uri.encode escapes unsafe characters, so the section "A 1" becomes "A%201". Only the first
     * occurrence of each placeholder is replaced.
     */
    override fun buildSectionMapUri(section: String): String = response.sectionMapUri
        .replaceFirst("{map_config_id}", Uri.encode("$mapConfigId"))
        .replaceFirst("{section}", Uri.encode(section))
        .replaceFirst("{width}", 1100.toString())
        .replaceFirst("{height}", 700.toString())
}
