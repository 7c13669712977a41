/*
 * Holds fields describing a feed section: its identity, optional rank and style, titles,
 * navigation URL, paging counts, version and experiment list.
 */
package com.galrotro.android.browse.data.mapper

import com.galrotro.domain.common.model.meta.MetaExperiment

internal data class FeedSectionBase(
    val id: String,
    val rank: Long?,
    val styleType: String?,
    val listKey: String?,
    val title: String,
    val shortTitle: String?,
    val navigationUrl: String?,
    val totalResults: Long,
    val currentPage: Long?,
    val perPage: Long?,
    val versionId: Long,
    val experiments: List<MetaExperiment>,
)
