/*
 * Answers whether a listing id appears in the listings response, turning request failures into a
 * typed Left through the injected error mapper. Any response that completes yields Right, true or
 * false.
 */
package com.galrotro.listingdetail.data.repository

import arrow.core.Either

import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.listingdetail.core.repository.ListingDetailRepository
import com.galrotro.listingdetail.data.api.ListingDetailApi

import dev.zacsweers.metro.Inject

import kotlin.coroutines.cancellation.CancellationException

@Inject
class ListingDetailRepositoryImpl(
    private val listingDetailApi: ListingDetailApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
) : ListingDetailRepository {
    /**
     * Matching uses exact string equality on each listing's id, so a null or empty listings list
     * gives Right(false). Cancellation is rethrown so that coroutine cancellation still propagates
     * to the caller.
     */
    suspend fun isListingOwnedByUser(
        listingId: String
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Boolean> {
        // Any throwable from the request other than cancellation is caught here and mapped
        // into Left, so it never propagates.
        return runCatching {
            listingDetailApi.getMarketplaceListings(perPage = 0)
        }.fold(
            onSuccess = {
                Either.Right(it.listings.orEmpty().any { listing -> listing.id == listingId })
            },
            onFailure = { throwable ->
                if (throwable is CancellationException) throw throwable
                Either.Left(errorMapper.mapFromThrowable(throwable))
            },
        )
    }
}
