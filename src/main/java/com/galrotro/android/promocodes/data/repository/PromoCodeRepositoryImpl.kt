/*
 * Each public method maps one-to-one onto a PromoCodeApi call and returns an Either instead of
 * throwing. Metro injects the API and the failure mapper, and the nested MetroFactory builds
 * instances from providers. Only validateAndAddCode shapes its input, by wrapping the code and
 * event id in a request body. The other methods pass their arguments or results through unchanged.
 */
package com.galrotro.android.promocodes.data.repository

import arrow.core.Either
import arrow.core.left
import com.galrotro.android.promocodes.core.repository.PromoCodeRepository
import com.galrotro.android.promocodes.data.api.PromoCodeApi
import com.galrotro.api.model.codes.CodesRequestBody
import com.galrotro.api.model.codes.CodesResponse
import com.galrotro.api.model.codes.DiscountCodeCampaignsResponse
import com.galrotro.api.model.codes.PromoCodeResponse
import com.galrotro.api.model.codes.UserDiscountCodesResponse
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps each PromoCodeApi call. Any Throwable from the call other than a CancellationException,
 * which is rethrown, is mapped by errorMapper into a Left,
 * so callers get failures as values instead of exceptions.
 */
@Inject
class PromoCodeRepositoryImpl(
    val api: PromoCodeApi,
    val errorMapper: GalroTroRestrictedApiFailureMapper,
) : PromoCodeRepository {

    /**
     * The code is sent exactly as given: nothing here trims it or normalizes it with
     * matchablePromoCode.
     */
    suspend fun addPromoCode(code: String): Either<GalroTroRestrictedApiFailureDomain.Failure, PromoCodeResponse> {
        return try {
            val response = api.addPromoCode(code)
            Either.Right(response)
        } catch (e: Throwable) {
            // Rethrowing keeps coroutine cancellation working. Turning it into a Left would let a
            // cancelled caller carry on as if the request had merely failed.
            if (e is CancellationException) throw e
            // errorMapper decides what kind of failure this is; this method only wraps the result
            // with left().
            errorMapper.mapFromThrowable(e).left()
        }
    }

    /**
     * Same try, Right, mapped-Left pattern as addPromoCode, with no arguments.
     */
    suspend fun getDiscountCodeCampaigns(): Either<GalroTroRestrictedApiFailureDomain.Failure, DiscountCodeCampaignsResponse> {
        return try {
            val response = api.getDiscountCodeCampaigns()
            Either.Right(response)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            errorMapper.mapFromThrowable(e).left()
        }
    }

    /**
     * Returns the UserDiscountCodesResponse as is, without filtering or reshaping its contents.
     */
    suspend fun getPromoCodes(): Either<GalroTroRestrictedApiFailureDomain.Failure, UserDiscountCodesResponse> {
        return try {
            val response = api.getPromoCodes()
            Either.Right(response)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            errorMapper.mapFromThrowable(e).left()
        }
    }

    suspend fun validateAndAddCode(
        code: String,
        eventId: Long?,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, CodesResponse> {
        return try {
            // The request is built inside the try, so a failure while building it also becomes a
            // Left. The third argument is always null, and eventId passes through even when null.
            val request = CodesRequestBody(code, eventId, null)
            val response = api.validateAndAddCode(request)
            Either.Right(response)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            errorMapper.mapFromThrowable(e).left()
        }
    }

    /**
     * Each invoke resolves both providers again and constructs a new PromoCodeRepositoryImpl, so
     * the factory itself never reuses an instance.
     */
    class MetroFactory(
        @JvmField val api: Provider<PromoCodeApi>,
        @JvmField val errorMapper: Provider<GalroTroRestrictedApiFailureMapper>,
    ) : Provider<PromoCodeRepositoryImpl> {
        override fun invoke(): PromoCodeRepositoryImpl = PromoCodeRepositoryImpl(api(), errorMapper())
    }
}
