/*
 * Retrofit suspend call that fetches UgcMetadata for a venue; the taxonomy_id query is dropped
 * when null.
 */
package com.galrotro.event.data.api.galrotro

import com.galrotro.event.core.model.UgcMetadata
import retrofit2.http.GET
import retrofit2.http.Query

interface UgcMetadataApi {
    @GET("ugc/metadata")
    suspend fun getUgcMetadata(
        @Query("venue_id") venueId: Long,
        @Query("taxonomy_id") taxonomyId: Long?,
    ): UgcMetadata
}
