/*
 * Describes one carousel section decoded from JSON; only id and analytics are required, and every
 * other key gets an empty or null default when absent.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffCarouselSection(
    val id: String,
    val analytics: BffSectionAnalytics,
    val items: List<BffCarouselItem> = emptyList(),
    val title: String? = null,
    @SerialName("header_action") val headerAction: BffHeaderAction? = null,
    val experiments: List<BffExperiment> = emptyList(),
    @SerialName("version_id") val versionId: Long? = null,
) : BffSection
