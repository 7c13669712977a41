package com.galrotro.android.listings.core

import android.net.Uri

/**
 * Builds a static map image URL from the listings response's S3 URI template, filling in the
 * event, map config, section, row and image preset. Each placeholder is replaced only at its first
 * occurrence and percent-encoded; a null row or seo key leaves an empty value.
 */
object S3StaticMapUrlBuilder {

    enum class Preset(val value: String) {
        Row("row"),
        Section("section"),
    }

    fun build(
        s3MapUri: String,
        eventSeoKey: String?,
        mapConfigId: String,
        section: String,
        row: String?,
        preset: Preset,
    ): String = s3MapUri
        .replaceFirst("{event_seo_key}", Uri.encode(eventSeoKey.orEmpty()))
        .replaceFirst("{map_config_id}", Uri.encode(mapConfigId))
        .replaceFirst("{section}", Uri.encode(section))
        .replaceFirst("{row}", Uri.encode(row.orEmpty()))
        .replaceFirst("{preset}", preset.value)
}
