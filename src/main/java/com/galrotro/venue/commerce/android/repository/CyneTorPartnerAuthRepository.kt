/*
 * Connects the app's partner authorization to the CyneTor web SDK. Signing in hands the JWT to the
 * SDK, builds an SDK user from the token's decoded payload, and then initializes the SDK with the
 * slug. Logging out calls the SDK's logout. Each outcome of these two operations, success or
 * failure, replaces the value in a BehaviorRelay that starts as Right(None). getCurrentUserAuth
 * reads only that relay, so it reports the latest call's result, not the SDK's own state.
 */
package com.galrotro.venue.commerce.android.repository

import android.util.Base64
import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.json.GalroTroJson
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.failure.domain.VenueCommercePartnerAuthDomain
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.kotlin.extensions.toStringOrNull
import com.galrotro.venue.commerce.domain.boundary.PartnerUserAuthRepository
import com.cynetor.vnwebsdk.CyneTorWeb
import com.cynetor.vnwebsdk.models.User
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement

/**
 * Directly delegate to the CyneTor web sdk for authorization.
 */
public class CyneTorPartnerAuthRepository(
    private val unknownFailureMapper: UnknownDomain.Mapper,
) : PartnerUserAuthRepository {

    /**
     * Capture the result of the user set operation.
     */
    private val authorizationResultRelay: BehaviorRelay<Either<UnknownDomain.Failure, Option<UserAuthorization>>> =
        BehaviorRelay.createDefault(Right(None))

    // Submit the access token to CyneTorWeb
    override fun createUserAuth(
        newUserAuthorization: UserAuthorization,
        initializationSlug: String
    ): Either<UnknownDomain.Failure, UserAuthorization> {
        // The try expression yields null on success or the caught throwable, so SDK errors,
        // decoding errors and parsing errors all go down the single failure branch below.
        val operationError = try {
            val accessToken = newUserAuthorization.jwt
            // The token is passed to the SDK before its payload is decoded, so this call has
            // already run if a later step throws.
            CyneTorWeb.setSignedJWT(accessToken)

            // Decode the JWT payload to build the CyneTor user
            val chunks = accessToken.substring(startIndex = accessToken.indexOf('.') + 1, endIndex = accessToken.lastIndexOf('.'))
            // The payload is the text between the first and last dot, e.g. "aaa.bbb.ccc" gives
            // "bbb", decoded as unpadded URL-safe Base64. A token with no dot gives indices 0 and
            // -1, so substring throws and the failure branch runs.
            val rawValue = String(Base64.decode(chunks, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
            // Claims missing from the payload give null map lookups rather than errors.
            val jwtBody = GalroTroJson.serializer.decodeFromString<Map<String, JsonElement?>>(rawValue)
            CyneTorWeb.setUser(
                User(
                    userId = jwtBody["user_id"].toStringOrNull(),
                    email = jwtBody["email"].toStringOrNull(),
                    firstName = jwtBody["first_name"].toStringOrNull(),
                    lastName = jwtBody["last_name"].toStringOrNull(),
                    phoneNumber = jwtBody["phone_number"].toStringOrNull(),
                    provider = jwtBody["provider"].toStringOrNull(),
                )
            )

            // Initialization runs last, only after the token and user are set.
            CyneTorWeb.initialize(initializationSlug)
            null
        } catch (throwable: Throwable) {
            throwable
        }

        return if (operationError == null) {
            // Storing Some(authorization) makes getCurrentUserAuth return this authorization until
            // the next create or delete call.
            authorizationResultRelay.accept(Right(Some(newUserAuthorization)))
            Right(newUserAuthorization)
        } else {
            // A failure overwrites any earlier successful authorization in the relay, so
            // getCurrentUserAuth reports Unknown instead.
            unknownFailureMapper.fromThrowable(operationError).let {
                authorizationResultRelay.accept(Left(it))
                Left(it)
            }
        }
    }

    // Log the user out of CyneTorWeb
    override fun deleteCurrentUserAuth(): Option<UnknownDomain.Failure> {
        val operationError = try {
            CyneTorWeb.userLogout()
            null
        } catch (throwable: Throwable) {
            throwable
        }

        return if (operationError == null) {
            val noAuth = None
            // Resetting to Right(None) restores the initial state, so getCurrentUserAuth then
            // reports MissingAuthorization.
            authorizationResultRelay.accept(Right(noAuth))
            noAuth
        } else {
            // A logout failure is stored as Left for later reads and also returned to the caller
            // as Some.
            unknownFailureMapper.fromThrowable(operationError).let {
                authorizationResultRelay.accept(Left(it))
                Some(it)
            }
        }
    }

    /**
     * Provide the last response from [createUserAuth] or [deleteCurrentUserAuth]. This method will not attempt to fetch
     * any values other than these responses
     */
    override fun getCurrentUserAuth(): Either<VenueCommercePartnerAuthDomain.Failure, UserAuthorization> {
        // The relay is created with a default value, so it always holds one. Left maps to Unknown,
        // Right(None) maps to MissingAuthorization, and Right(Some) yields the stored
        // authorization.
        return requireNotNull(authorizationResultRelay.value).let { result ->
            when (result) {
                is Left -> Left(VenueCommercePartnerAuthDomain.Failure.Unknown(result.a))
                is Right -> result.b.toEither { VenueCommercePartnerAuthDomain.Failure.MissingAuthorization }
            }
        }
    }
}
