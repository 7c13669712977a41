/*
 * One page of a browse list: its BFF sections plus the allowed options.
 */
package com.galrotro.domain.common.model.browse

public data class BrowseListPage(
    val sections: List<BrowseFeedSection.Bff>,
    val allowedOptions: Set<BrowseListOption>
)
