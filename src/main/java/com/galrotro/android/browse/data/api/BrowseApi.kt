package com.galrotro.android.browse.data.api

import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.response.DefaultPaginatedGalroTroResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface BrowseApi {

    /**
     * Fetches a discovery feed list from the fully-resolved [url], with
     * optional paging query params.
     */
    @GET
    suspend fun getList(
        @Url url: String,
        @Query("page") page: Int?,
        @Query("vertical_per_page") verticalPerPage: Int?,
        @Query("horizontal_per_page") horizontalPerPage: Int?,
    ): DefaultPaginatedGalroTroResponse<DiscoveryContentList>
}
