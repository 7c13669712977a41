/*
 * Implements both the login repository and the single-use token contract on top of AuthController
 * and AuthenticationApi. Login reads the device id and the stored code verifier, then posts the
 * code with build and session details. It fetches the extended user with the returned token and
 * only then stores the token and user in AuthController. Login state and user updates are read
 * straight from AuthController. Both suspending calls rethrow cancellation and map any other
 * throwable to a Left through the failure mapper.
 */
package com.galrotro.android.auth.data.repository

import android.os.Build
import arrow.core.Either
import com.galrotro.android.androidid.AndroidIdController
import com.galrotro.android.auth.core.repository.AuthenticationRepository
import com.galrotro.android.auth.core.repository.OAuthSessionContextRepository
import com.galrotro.android.auth.core.repository.SingleUseTokenRepository
import com.galrotro.android.auth.data.api.AuthenticationApi
import com.galrotro.android.contract.AuthController
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.model.user.AuthUser
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/**
 * The sessionId is fixed for this instance, so every exchange made through it sends the same
 * session_id string.
 */
internal class AuthenticationRepositoryImpl(
    private val authController: AuthController,
    private val oAuthSessionContextRepository: OAuthSessionContextRepository,
    private val authenticationApi: AuthenticationApi,
    private val galroTroRestrictedApiFailureMapper: GalroTroRestrictedApiFailureMapper,
    private val androidIdController: AndroidIdController,
    private val sessionId: UUID,
    private val buildVersion: BuildVersion
) : AuthenticationRepository, SingleUseTokenRepository {
    override fun isLoggedIn(): Boolean = authController.isLoggedIn

    override suspend fun oAuthCodeExchange(
        code: ProtectedString
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, AuthUser> {
        return try {
            // Suspends until the Rx source yields the device id. An error here falls into the
            // catch-all below, like a request failure.
            val deviceId = androidIdController.androidId().await()
            // Takes only the first emitted verifier. If the flow completes without emitting, this
            // is null and the form omits code_verifier.
            val codeVerifier = oAuthSessionContextRepository.observeCodeVerifier().firstOrNull()

            val result = authenticationApi.authenticateOAuthToken(
                code = code,
                codeVerifier = codeVerifier,
                appDeviceManufacturer = Build.MANUFACTURER,
                appDeviceModel = Build.MODEL,
                appDeviceUnique = deviceId,
                appOs = "android",
                appOsVersion = Build.VERSION.RELEASE,
                appVersion = buildVersion.value,
                sessionId = sessionId.toString(),
            )
            // Passes the token just returned instead of reading AuthController, because the
            // credentials are not stored until the next line.
            val extendedUser = authenticationApi.meExtended(authorization = result.accessToken)
            // Credentials are saved only after both requests succeed, so a failed user fetch
            // leaves AuthController as it was.
            authController.setAuthCredentials(result.accessToken, extendedUser)
            Either.Right(extendedUser)
        } catch (cancellation: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being caught by the
            // catch-all below and turned into a Left.
            throw cancellation
        } catch (throwable: Throwable) {
            // Every failure other than cancellation, including the device id lookup and both
            // requests, comes back as a Left instead of being thrown.
            Either.Left(galroTroRestrictedApiFailureMapper.mapFromThrowable(throwable))
        }
    }

    /**
     * Each Option update from the controller becomes its value, or null when the Option is empty.
     */
    override fun observeAuthUser(): Flow<AuthUser?> {
        return authController
            .authUserUpdates()
            .asFlow()
            .map { option -> option.orNull() }
    }

    override suspend fun singleUseToken(): Either<GalroTroRestrictedApiFailureDomain.Failure, String> {
        return try {
            // A missing token is thrown here on purpose, and the catch-all below converts it into
            // a mapped Left instead of letting it escape.
            val accessToken = authController.accessToken
                ?: throw IllegalStateException("Single Use Token cannot be provided or asked for when the user is not logged in")

            // A response with a null token throws nothing. It becomes a General failure wrapping
            // Unknown, built around a new Throwable that carries the message.
            authenticationApi.singleUseToken(authorization = accessToken)
                .token
                ?.let { Either.Right(it) }
                ?: Either.Left(
                    GalroTroRestrictedApiFailureDomain.Failure.General(
                        GalroTroApiFailureDomain.Failure.Unknown(
                            UnknownDomain.Failure(Throwable("No Single Use Token was returned"))
                        )
                    )
                )
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown here as well, for the same reason as in the code exchange.
            throw cancellation
        } catch (throwable: Throwable) {
            // Failures from the HTTP call and the missing-token exception both go through the same
            // mapper.
            Either.Left(galroTroRestrictedApiFailureMapper.mapFromThrowable(throwable))
        }
    }
}
