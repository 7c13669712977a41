/*
 * Decodes a vertical section from JSON as one implementation of BffSection.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and analytics are required; missing items or experiments become empty lists, and absent
 * title, next page or version stay null.
 */
@Serializable
internal data class BffVerticalSection(
    public val id: String,
    public val analytics: BffSectionAnalytics,
    public val items: List<BffVerticalSectionItem> = emptyList(),
    public val title: String? = null,
    @SerialName("next_page_url") public val nextPageUrl: BffNextPageUrl? = null,
    public val experiments: List<BffExperiment> = emptyList(),
    @SerialName("version_id") public val versionId: Long? = null,
) : BffSection
