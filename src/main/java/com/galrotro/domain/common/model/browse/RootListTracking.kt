/*
 * Tracking data for a root list: its identifiers, style, version, result count and attached
 * experiments.
 */
package com.galrotro.domain.common.model.browse

import com.galrotro.domain.common.model.meta.MetaExperiment

data class RootListTracking(
    val id: String,
    val listKey: String?,
    val styleType: String?,
    val versionId: Long,
    val totalResults: Long,
    val experiments: List<MetaExperiment>,
)
