/*
 * Builds map URIs by filling placeholder tokens in URI templates carried on a ListingsResponse.
 * Row maps start from rowMapUri and section maps from sectionMapUri. In each, the first occurrence
 * of {map_config_id}, {section}, {row} where present, {width} and {height} is replaced in turn.
 * The config id, section and row are percent-encoded with Uri.encode, while width and height are
 * always written as 1100 and 700.
 */
package com.galrotro.android.listings.presentation

import android.net.Uri
import com.galrotro.android.api.listings.RowMapUriFactory
import com.galrotro.android.api.listings.SectionMapUriFactory
import com.galrotro.domain.common.model.listings.ListingsResponse

/**
 * The response supplies both templates, while mapConfigId and classId stay fixed for the life of
 * the instance.
 */
public class MapUriFactoryImpl(
    private val response: ListingsResponse,
    private val mapConfigId: Long,
    private val classId: Int,
) : SectionMapUriFactory, RowMapUriFactory {

    /**
     * Only the first match of each token is replaced, so a repeated token stays literal. Example:
     * the template ".../{section}/{row}" with section "1 A" and row "B" yields ".../1%20A/B".
     */
    override fun buildRowMapUri(section: String, row: String): String {
        val size = RowMapUriFactory.Size.VERTICAL_1100_X_700
        return when (classId) {
            0 -> response.rowMapUri
                .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
                .replaceFirst("{section}", Uri.encode(section))
                .replaceFirst("{row}", Uri.encode(row))
                .replaceFirst("{width}", 1100.toString())
                .replaceFirst("{height}", 700.toString())
            2 -> response.rowMapUri
                .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
                .replaceFirst("{section}", Uri.encode(section))
                .replaceFirst("{row}", Uri.encode(row))
                .replaceFirst("{width}", 1100.toString())
                .replaceFirst("{height}", 700.toString())
            else -> response.rowMapUri
                .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
                .replaceFirst("{section}", Uri.encode(section))
                .replaceFirst("{row}", Uri.encode(row))
                .replaceFirst("{width}", 1100.toString())
                .replaceFirst("{height}", 700.toString())
        }
    }

    /**
     * Fills the template the same way as row maps but with no {row} token, so a {row} left in
     * sectionMapUri stays literal.
     */
    override fun buildSectionMapUri(section: String): String {
        val size = SectionMapUriFactory.Size.VERTICAL_1100_X_700
        return when (classId) {
            1 -> response.sectionMapUri
                .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
                .replaceFirst("{section}", Uri.encode(section))
                .replaceFirst("{width}", 1100.toString())
                .replaceFirst("{height}", 700.toString())
            3 -> response.sectionMapUri
                .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
                .replaceFirst("{section}", Uri.encode(section))
                .replaceFirst("{width}", 1100.toString())
                .replaceFirst("{height}", 700.toString())
            else -> response.sectionMapUri
                .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
                .replaceFirst("{section}", Uri.encode(section))
                .replaceFirst("{width}", 1100.toString())
                .replaceFirst("{height}", 700.toString())
        }
    }
}
