/*
 * Describes one section with a required id and analytics; every other field falls back to an empty
 * list or null when its key is missing.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Items decode through the polymorphic item serializer, so an unrecognised entry becomes an
 * unknown item instead of failing the section.
 */
@Serializable
internal data class BffHorizontalBarSection(
    val id: String,
    val analytics: BffSectionAnalytics,
    val items: List<BffHorizontalBarSectionItem> = emptyList(),
    val title: String? = null,
    @SerialName("next_page_url") val nextPageUrl: BffNextPageUrl? = null,
    val experiments: List<BffExperiment> = emptyList(),
    @SerialName("version_id") val versionId: Long? = null,
) : BffSection
