/*
 * Decodes a featured section as one kind of BffSection; id and analytics are required, while
 * missing items and experiments become empty lists and version_id becomes null.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffFeaturedSection(
    val id: String,
    val analytics: BffSectionAnalytics,
    val items: List<BffFeaturedItem> = emptyList(),
    val experiments: List<BffExperiment> = emptyList(),
    @SerialName("version_id") val versionId: Long? = null,
) : BffSection
