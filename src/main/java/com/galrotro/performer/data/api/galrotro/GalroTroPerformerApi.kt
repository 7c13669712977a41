package com.galrotro.performer.data.api.galrotro

import com.galrotro.api.model.response.PerformersResponse
import com.galrotro.domain.common.model.performer.Performer
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for accessing the GalroTro Performer API.
 *
 * This interface defines HTTP endpoints for retrieving performer data,
 * including fetching by ID, slug, a list of IDs, and performers by taxonomy.
 *
 * All functions are suspending to support coroutine-based asynchronous calls.
 */
public interface GalroTroPerformerApi {

    /**
     * Fetches a performer by its unique ID.
     *
     * Endpoint: GET /performers/{id}
     *
     * @param performerId The unique ID of the performer to fetch.
     * @return The [Performer] details as a [Performer].
     */
    @GET("performers/{id}")
    public suspend fun fetchPerformerById(
        @Path("id") performerId: Long,
    ): Performer

    /**
     * Fetches a performer by its slug identifier.
     *
     * Endpoint: GET /performers (with query param)
     *
     * @param performerSlug The unique slug of the performer.
     * @return The [Performer] details as a [Performer].
     */
    @GET("performers")
    public suspend fun fetchPerformerBySlug(
        @Query("slug") performerSlug: String,
    ): Performer

    /**
     * Fetches multiple performers by their IDs.
     *
     * Endpoint: GET /performers
     *
     * @param ids List of performer IDs to fetch.
     * @param perPage Number of performers per page.
     * @return A [PerformersResponse] containing the list of performers.
     */
    @GET("performers")
    public suspend fun fetchPerformersById(
        @Query("id") ids: List<Long>,
        @Query("per_page") perPage: Int,
    ): PerformersResponse

    /**
     * Fetches performers filtered by a taxonomy ID, supporting pagination.
     *
     * Endpoint: GET /performers
     *
     * @param taxonomyId The ID of the taxonomy to filter performers by.
     * @param page The page number for pagination.
     * @param perPage The number of performers per page.
     * @return A [PerformersResponse] containing the list of performers.
     */
    @GET("performers")
    public suspend fun fetchPerformersByTaxonomy(
        @Query("taxonomies.id") taxonomyId: String,
        @Query("page") page: Long,
        @Query("per_page") perPage: Long,
    ): PerformersResponse
}
