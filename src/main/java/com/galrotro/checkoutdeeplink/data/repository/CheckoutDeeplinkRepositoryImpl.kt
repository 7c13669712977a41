/*
 * Implements the repository over Retrofit calls, putting results on the right and passing any
 * thrown error through the failure mapper onto the left. Each method uses this try/catch shape, so
 * no exception reaches callers. getListing reads an experimentation user id before its request.
 */
package com.galrotro.checkoutdeeplink.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.api.listings.ListingsApi
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.experimentation.Flagging
import com.galrotro.checkoutdeeplink.core.repository.CheckoutDeeplinkRepository
import com.galrotro.checkoutdeeplink.data.api.CheckoutDeeplinkApi
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

internal class CheckoutDeeplinkRepositoryImpl(
    private val checkoutDeeplinkApi: CheckoutDeeplinkApi,
    private val listingsApi: ListingsApi,
    private val errorMapper: GalroTroApiFailureMapper,
    private val androidExperimentationUserIdProvider: Flagging.UserIdProvider,
) : CheckoutDeeplinkRepository {

    override suspend fun getEvent(eventId: String) = try {
        // The preview token is always null here.
        checkoutDeeplinkApi.getEvent(eventId, null).right()
    } catch (throwable: Throwable) {
        errorMapper.mapFromThrowable(throwable).left()
    }

    override suspend fun getListing(
        listingId: String,
        eventId: String,
        venueId: String?,
    ): Either<GalroTroApiFailureDomain.Failure, Pair<ListingsResponse, *>> {
        val userId = androidExperimentationUserIdProvider.provideUserId()

        return try {
            // A listingId that is not a decimal number makes toLong throw NumberFormatException,
            // which the catch turns into a mapped failure.
            val listingResponse = listingsApi.getListingById(listingId.toLong(), eventId, venueId, userId)
            // first() throws on an empty listings list, so an empty response becomes a failure,
            // not a success.
            Pair(listingResponse, listingResponse.listings.first()).right()
        } catch (throwable: Throwable) {
            errorMapper.mapFromThrowable(throwable).left()
        }
    }

    override suspend fun getVenueConfig(eventId: String, venueId: String?) = try {
        checkoutDeeplinkApi.getVenueConfig(eventId, venueId).right()
    } catch (throwable: Throwable) {
        errorMapper.mapFromThrowable(throwable).left()
    }
}
