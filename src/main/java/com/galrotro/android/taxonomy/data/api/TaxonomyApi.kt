/*
 * Retrofit declaration of a suspend GET to /taxonomies_v2 that sends the client ID as a query
 * parameter.
 */
package com.galrotro.android.taxonomy.data.api

import com.galrotro.domain.common.model.taxonomy.TaxonomyV2Response

import retrofit2.http.GET
import retrofit2.http.Query

interface TaxonomyApi
{
    @GET("/taxonomies_v2")
    suspend fun getTaxonomyV2(
        @Query("client_id") clientId: String,
    ): TaxonomyV2Response
}
