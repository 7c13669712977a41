package com.galrotro.android.listings.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.domain.common.model.listings.ListingsResponse

/**
 * ListingsApplicationBindingModule binds ListingsRepositoryImpl to it.
 */
interface ListingsRepository {
    /**
     * The listings of one event for this device, access code, market and currency. Failures come
     * back as Left values.
     */
    suspend fun getListings(
        eventId: Long,
        deviceUserId: DeviceUserId,
        queryMap: @JvmSuppressWildcards Map<String, String>,
        accessCode: String?,
        market: String?,
        userCurrencyCode: String?,
    ): Either<GalroTroApiFailureDomain.Failure, ListingsResponse>
}
