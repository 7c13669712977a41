package com.galrotro.domain.common.model.browse

/**
 * allowedOptions is a Set, so each option appears at most once.
 */
public data class BrowseFeed(
    val sections: List<BrowseFeedSection>,
    val isGroup: Boolean,
    val title: String? = null,
    val meta: PaginationMeta? = null,
    val navigationUrl: String? = null,
    val requiresLogin: Boolean = false,
    val allowedOptions: Set<BrowseListOption> = emptySet(),
    val rootTracking: RootListTracking? = null,
)
