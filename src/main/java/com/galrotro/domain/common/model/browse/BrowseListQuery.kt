package com.galrotro.domain.common.model.browse

/** The filters that identify a browse list. */
data class BrowseListQuery(
    val tag: String,
    val taxonomyIds: String?,
    val genreIds: String?,
    val requiresLogin: Boolean?,
)
