package com.galrotro.android.browse.core.repository

import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.response.DefaultPaginatedGalroTroResponse

/**
 * Discovery data access.
 */
interface BrowseRepository {

    /**
     * Fetches a discovery feed list from [url]; unset paging values are left out.
     */
    suspend fun getList(
        url: String,
        page: Int? = null,
        verticalPerPage: Int? = null,
        horizontalPerPage: Int? = null,
    ): DefaultPaginatedGalroTroResponse<DiscoveryContentList>
}
