/*
 * Builds a static seating map URL string for a section, or a section and row, from one listings
 * response. When the S3 context is enabled and the response has an S3 map URI, both methods
 * delegate to S3StaticMapUrlBuilder with the matching preset. Otherwise they fill the response's
 * templated URI by replacing placeholders. The response, context and map config id are fixed at
 * construction.
 */
package com.galrotro.android.listings.core

import android.net.Uri
import com.galrotro.domain.common.model.listings.ListingsResponse

class MapUriSource(
    private val response: ListingsResponse,
    private val s3MapContext: S3MapContext,
    private val mapConfigId: Long,
) {
    fun buildRowMapUri(section: String, row: String): String {
        val s3MapUri = response.s3MapUri
        // Both conditions must hold: an enabled context with a null s3MapUri still falls back to
        // the template.
        return if (s3MapContext.isEnabled && s3MapUri != null) {
            S3StaticMapUrlBuilder.build(
                s3MapUri = s3MapUri,
                eventSeoKey = s3MapContext.seoKey,
                mapConfigId = mapConfigId.toString(),
                section = section,
                row = row,
                preset = S3StaticMapUrlBuilder.Preset.Row,
            )
        } else {
            // Only the first occurrence of each placeholder is replaced; id, section and row are
            // URI-encoded (section "Upper 1" becomes "Upper%201"), while width and height go in as
            // plain digits.
            response.rowMapUri
                .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
                .replaceFirst("{section}", Uri.encode(section))
                .replaceFirst("{row}", Uri.encode(row))
                .replaceFirst("{width}", GOLD_WIDTH.toString())
                .replaceFirst("{height}", GOLD_HEIGHT.toString())
        }
    }

    /**
     * Same choice as buildRowMapUri, but the S3 path gets a null row and no {row} placeholder is
     * replaced.
     */
    fun buildSectionMapUri(section: String): String {
        val s3MapUri = response.s3MapUri
        return if (s3MapContext.isEnabled && s3MapUri != null) {
            S3StaticMapUrlBuilder.build(
                s3MapUri = s3MapUri,
                eventSeoKey = s3MapContext.seoKey,
                mapConfigId = mapConfigId.toString(),
                section = section,
                row = null,
                preset = S3StaticMapUrlBuilder.Preset.Section,
            )
        } else {
            response.sectionMapUri
                .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
                .replaceFirst("{section}", Uri.encode(section))
                .replaceFirst("{width}", GOLD_WIDTH.toString())
                .replaceFirst("{height}", GOLD_HEIGHT.toString())
        }
    }

    companion object {
        // Image size filled into the templated map URIs
        private const val GOLD_WIDTH = 1100
        private const val GOLD_HEIGHT = 700
    }
}
