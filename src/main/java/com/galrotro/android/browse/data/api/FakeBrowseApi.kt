/*
 * Serves browse responses from a bundled JSON fixture instead of the network. Each lazy property
 * reads and decodes the fixture on first use and then keeps that result. The list copy is decoded
 * separately and pruned, so the home copy keeps every section. Tracking calls do nothing.
 */
package com.galrotro.android.browse.data.api

import com.galrotro.android.json.GalroTroJson
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.response.DefaultPaginatedGalroTroResponse
import com.galrotro.domain.common.identifier.EventId

/**
 * In-memory [BrowseApi] that serves /mock_browse_api_response.json for both the home and
 * list endpoints.
 */
class FakeBrowseApi : BrowseApi {

    /**
     * The fixture is decoded on first access only. A missing fixture throws IllegalStateException
     * at that point, not when the object is constructed.
     */
    private val homeResponse: DefaultPaginatedGalroTroResponse<DiscoveryContentList> by lazy {
        val json = javaClass.getResourceAsStream("/mock_browse_api_response.json")
            ?.bufferedReader()?.use { it.readText() }
            ?: throw IllegalStateException("Browse mock fixture not found: /mock_browse_api_response.json")
        GalroTroJson.serializer.decodeFromString(
            DefaultPaginatedGalroTroResponse.serializer(DiscoveryContentList.serializer()),
            json,
        )
    }

    // Drops horizontal bar, featured and trending sections, and horizontal rails that
    // contain list_pointer items.
    private val listResponse: DefaultPaginatedGalroTroResponse<DiscoveryContentList> by lazy {
        val json = javaClass.getResourceAsStream("/mock_browse_api_response.json")
            ?.bufferedReader()?.use { it.readText() }
            ?: throw IllegalStateException("Browse mock fixture not found: /mock_browse_api_response.json")
        // The fixture is decoded again rather than reusing homeResponse, so the removals below do
        // not change what the home call returns.
        val response = GalroTroJson.serializer.decodeFromString(
            DefaultPaginatedGalroTroResponse.serializer(DiscoveryContentList.serializer()),
            json,
        )
        // If data or content is null, no sections are removed and the response is returned as
        // decoded.
        val sections = response.data.data?.content
        sections?.removeAll { section ->
            when {
                section._styleType == "list_horizontal_bar" -> true
                section._styleType == "list_horizontal_featured" -> true
                section._styleType == "list_trending_items" -> true
                // A list_horizontal section is dropped only when it casts to DiscoveryContentList
                // and at least one nested item is a list_pointer. A failed cast yields null, so
                // that section stays.
                section._styleType == "list_horizontal" &&
                    (section as? DiscoveryContentList)?.data?.content?.any { it._dataType == "list_pointer" } == true -> true
                else -> false
            }
        }
        response
    }

    /**
     * The location and permission arguments are ignored. Every call returns the unfiltered
     * fixture.
     */
    suspend fun getLegacyDiscoverList(
        currentLatitude: Double?,
        currentLongitude: Double?,
        currentCityName: String?,
        currentRegionName: String?,
        hasLocationPermission: Boolean,
    ): DefaultPaginatedGalroTroResponse<DiscoveryContentList> = homeResponse

    /**
     * url and paging are ignored, so every list request gets the same filtered instance.
     */
    override suspend fun getList(
        url: String,
        page: Int?,
        verticalPerPage: Int?,
        horizontalPerPage: Int?,
    ): DefaultPaginatedGalroTroResponse<DiscoveryContentList> = listResponse

    /**
     * Tracking and untracking are no-ops here, and nothing is recorded.
     */
    suspend fun trackEvent(eventId: EventId) = Unit

    suspend fun untrackEvent(eventId: EventId) = Unit
}
