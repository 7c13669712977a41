/*
 * Calls the taxonomy API and converts the outcome into Either. A returned response becomes Right,
 * and any thrown error is mapped to a domain failure and returned as Left.
 */
package com.galrotro.android.taxonomy.data.repository

import arrow.core.Either

import com.galrotro.android.taxonomy.core.repository.TaxonomyRepository
import com.galrotro.android.taxonomy.data.api.TaxonomyApi
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.taxonomy.TaxonomyV2Response

internal class TaxonomyRepositoryImpl(
    private val taxonomyApi: TaxonomyApi,
    private val errorMapper: GalroTroApiFailureMapper,
) : TaxonomyRepository
{
    override suspend fun getTaxonomyV2(): Either<GalroTroApiFailureDomain.Failure, TaxonomyV2Response>
    {
        return try
        {
            // A suspend Retrofit call that returns a body type throws on non-2xx responses, so
            // HTTP errors land in the catch below.
            val element = taxonomyApi.getTaxonomyV2("YOUR_CLIENT_ID")
            Either.Right(element)
        }
        catch (e: Throwable)
        {
            // Every caught Throwable, whether it comes from the network, an HTTP status or
            // parsing, goes through the same mapper.
            Either.Left(errorMapper.mapFromThrowable(e))
        }
    }
}
