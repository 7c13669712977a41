/*
 * Fetches listings on the IO dispatcher and converts the result. The API response goes through
 * ListingResponseModelMapper and is returned as Right. Any Throwable from either the call or the
 * mapping is turned into a domain failure by failureMapper and returned as Left.
 */
package com.galrotro.android.listings.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.listings.core.repository.ListingsRepository
import com.galrotro.android.listings.data.ListingResponseModelMapper
import com.galrotro.android.listings.data.api.ListingsApi
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.domain.common.model.listings.ListingsResponse
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.withContext

@Inject
public class ListingsRepositoryImpl(
    private val listingsApi: ListingsApi,
    private val failureMapper: GalroTroApiFailureMapper,
    private val ioDispatcher: IoDispatcher,
) : ListingsRepository {

    override suspend fun getListings(
        eventId: Long,
        deviceUserId: DeviceUserId,
        queryMap: @JvmSuppressWildcards Map<String, String>,
        accessCode: String?,
        market: String?,
        userCurrencyCode: String?,
    ): Either<GalroTroApiFailureDomain.Failure, ListingsResponse> = withContext(ioDispatcher) {
        // The try also covers the mapper, so a response that makes it throw, such as one missing
        // markets or map URIs, comes back as Left rather than escaping.
        try {
            val response = listingsApi.getListingsV2(
                eventId = eventId,
                sixpackClientId = deviceUserId,
                queryMap = queryMap,
                accessCode = accessCode,
                market = market,
                userCurrencyCode = userCurrencyCode,
            )
            ListingResponseModelMapper(response).right()
        } catch (throwable: Throwable) {
            failureMapper.mapFromThrowable(throwable).left()
        }
    }
}
