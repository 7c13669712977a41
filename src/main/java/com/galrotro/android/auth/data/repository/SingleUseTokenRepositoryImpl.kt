/*
 * Fetches a single-use token from the API using the logged-in user's access token and returns it
 * as an Either. Anything thrown inside runCatching goes to onFailure and is converted by the
 * restricted-API error mapper, including a missing login or an API error. A successful response
 * whose token is null becomes a general failure that wraps an unknown failure.
 */
package com.galrotro.android.auth.data.repository

import arrow.core.Either
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.auth.core.repository.SingleUseTokenRepository
import com.galrotro.android.auth.data.api.AuthApi
import com.galrotro.android.contract.AuthController
import com.galrotro.api.model.response.SingleUseTokenResponse
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import dev.zacsweers.metro.Inject
import kotlin.coroutines.cancellation.CancellationException

@Inject
public class SingleUseTokenRepositoryImpl(
    private val authController: AuthController,
    private val authApi: AuthApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
) : SingleUseTokenRepository {

    override suspend fun singleUseToken(): Either<GalroTroRestrictedApiFailureDomain.Failure, String> {
        // runCatching also catches coroutine cancellation, so onFailure rethrows
        // CancellationException to keep cancellation propagating instead of turning it into a
        // Left.
        return runCatching {
            // With no access token, error() throws IllegalStateException, which runCatching
            // captures, so the caller gets a mapped Left rather than an exception.
            val accessToken = (authController as AuthControllerImpl).accessToken
                ?: error("Single Use Token cannot be provided or asked for when the user is not logged in")

            authApi.singleUseToken(accessToken)
        }.fold(
            onSuccess = { response: SingleUseTokenResponse ->
                val token = response.token
                if (token != null) {
                    // Only a non-null token reaches the Right branch.
                    Either.Right(token)
                } else {
                    // A successful response without a token is reported as an unknown failure
                    Either.Left(
                        GalroTroRestrictedApiFailureDomain.Failure.General(
                            GalroTroApiFailureDomain.Failure.Unknown(
                                UnknownDomain.Failure(Throwable("No Single Use Token was returned"))
                            )
                        )
                    )
                }
            },
            onFailure = {
                if (it is CancellationException) throw it
                Either.Left(errorMapper.mapFromThrowable(it))
            },
        )
    }
}
